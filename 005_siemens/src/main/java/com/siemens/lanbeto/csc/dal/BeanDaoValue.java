package com.siemens.lanbeto.csc.dal;

import com.siemens.lanbeto.csc.gen.exceptions.OperationFailedException;
import com.siemens.lanbeto.csc.gen.xpathparser.CaXPath;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;

/**
 * Generic class for managing (Csc) beans as DaoValues
 * 
 * The class implements some magic needed for converting CaXPath string
 * attributes to bean attribute getters, i.e.
 * <UL>
 * <LI><code>"memberA/memberB"</code> means: invoke getMemberA() to get the
 * value of type SomType and then (if not null) attempt to invoke
 * getMemberB().</LI>
 * <LI><code>"memberA/memberB[2]"</code> Same as above, but expects the
 * value of type array of SomType and then (if not null) attempt to invoke
 * getMemberB() of the indexed element in the array</LI>
 * </UL>
 * 
 * Type conversions are done on the fly as well:
 * <UL>
 * <LI>"String", and only "String" generates a string representation of the value</LI>
 * <LI>"XmlString" is not yet supported for the bean itself</LI>
 * </UL>
 * 
 * In a list context the attribute node must be an array, which is
 * returned as a list.
 *
 * @param <Bean> type of the wrapped bean
 */
// ContrStat

public class BeanDaoValue<Bean> extends AbstractDaoValue {

    private static final long serialVersionUID = 4L;

    /**
     * Instantiates a <code>BeanDaoValue</code> with a <code>state</code> set to 100
     * 
     * @param timestamp the traffic timestamp
     * @param bean the data to be wrapped
     */
    public BeanDaoValue(CaXPath ref, long timestamp, Bean bean)
    {
        super(ref);
        this.timestamp = timestamp;
        // The VM time is taken at construction; with this constructor the CacsX time is that same
        // moment.
        this.vmtimestamp = System.currentTimeMillis();
        this.cacsXtime = this.vmtimestamp;
        this.bean = bean;
        super.setState(100);
    }
    
    /**
     * Instantiates a <code>BeanDaoValue</code> with a <code>state</code> set to 100
     * 
     * @param timestamp the traffic timestamp
     * @param bean the data to be wrapped
     */
    public BeanDaoValue(CaXPath ref, long timestamp, long cacsTimestamp, Bean bean)
    {
        super(ref);
        this.timestamp = timestamp;
        this.vmtimestamp = System.currentTimeMillis();
        // Here the CacsX time comes from the caller and may differ from the VM insert time.
        this.cacsXtime = cacsTimestamp;
        this.bean = bean;
        super.setState(100);
    }

    public Object getValue(String attribute, Class type) throws OperationFailedException, DaoInvalidArgumentException,
            DaoInvalidKeyException {
        Object retval = null;
        if (attribute == null || type == null) {
            throw new DaoInvalidArgumentException("null arguments not allowed, attribute= " + attribute + " type= " //$NON-NLS-1$ //$NON-NLS-2$
                    + type);
        }

        // An empty attribute or "bean" addresses the wrapped bean itself and not one of its
        // members.
        if (attribute.length() == 0 || attribute.equals("bean")) { //$NON-NLS-1$
            if (type == XmlString.class) {
                //return bean as XmlString
                throw new UnsupportedOperationException("Conversion to XmlString of " + bean + " Not yet implemented");//$NON-NLS-1$ //$NON-NLS-2$
            }
            // A null bean is returned as null for any type. A bean that does not fit the type is
            // converted only to String; for example, an Integer bean of 42 requested as String
            // yields "42".
            if (bean != null && !type.isAssignableFrom(bean.getClass())) {
                // the bean must be a String
                if (type == String.class) {
                    retval = bean.toString();
                } else {
                    throw new DaoInvalidArgumentException("Unsupported type: " + type + " attribute= " + attribute //$NON-NLS-1$ //$NON-NLS-2$
                            + " bean " + bean.getClass()); //$NON-NLS-1$
                }
            } else {
                retval = bean;
            }
        } else {
            // Member paths need a bean to start from, so a null bean is an error here, unlike in
            // the whole-bean case above.
            if (bean == null) {
                throw new DaoInvalidArgumentException("null Bean, requested attribute=" + attribute + " type=" + type); //$NON-NLS-1$ //$NON-NLS-2$
            }
            // "ts" and "timestamp" always return the traffic timestamp, even if the bean has a
            // getter of that name.
            if ("ts".equals(attribute) || "timestamp".equals(attribute))//$NON-NLS-1$ //$NON-NLS-2$
            {
                retval = getTimeStamp();
            } else {
                CaXPath xp = CaXPath.createFromString(attribute);
                String[] steps = xp.toStringArray();
                retval = bean;
                for (int step = 0; step < steps.length; step++) {
                    String ss = steps[step];
                    // A step like "memberB[2]" is split: the name before '[' selects the getter,
                    // and the position attribute of the path gives the array index. Without
                    // brackets pos stays -1.
                    int ii = ss.indexOf("["); //$NON-NLS-1$
                    int pos = -1;
                    if (ii >= 0) {
                        ss = ss.substring(0, ii);
                        pos = Integer.parseInt(xp.getAttributeValue(ss, "position")); //$NON-NLS-1$
                    }
                    // A null value part way along ends the walk and yields null, not an error.
                    if (retval == null) {
                        break;
                    }
                    retval = getAttributeValue(ss, retval);
                    // Any array returned by a step is indexed with pos, so a step that yields an
                    // array must carry an index; Array.get rejects -1 with
                    // ArrayIndexOutOfBoundsException.
                    if (retval != null && retval.getClass().isArray()) {
                        retval = java.lang.reflect.Array.get(retval, pos);
                    }
                }
            }
            // String is the only conversion applied; for other types the value is returned as the
            // getter gave it, without checking it against type.
            if (type == String.class && retval != null) {
                retval = retval.toString();
            }
        }

        return retval;
    }

    /**
     * Invokes the getter (getXxx or isXxx) of <code>val</code> matching the
     * attribute name; an array whose component type is named like the
     * attribute is returned as it is.
     */
    private static Object getAttributeValue(String attribute, Object val) throws DaoInvalidArgumentException {
        Exception cause = null;
        try {
            // A path can name an array by its element type: "Foo" on a Foo[] returns the array
            // unchanged, so the caller can index it.
            if (val.getClass().isArray()) {
                String ctname = val.getClass().getComponentType().getSimpleName();
                if (attribute.equals(ctname)) {
                    return val;
                }
            }
            Method[] m = val.getClass().getMethods();
            for (int i = 0; i < m.length; i++) {
                // Methods declared by Object are skipped, so getClass never matches an attribute
                // named "class".
                if (m[i].getDeclaringClass() != Object.class) {
                    String actGetter = m[i].getName();
                    // Matching ignores case and takes the first public no-argument getter found.
                    // The order of getMethods is unspecified, so getFoo and isFoo on one class
                    // have no fixed priority.
                    if (m[i].getParameterTypes().length == 0
                            && ((actGetter.startsWith("get") && (actGetter.substring(3).equalsIgnoreCase(attribute)) || actGetter.startsWith("is") //$NON-NLS-1$ //$NON-NLS-2$
                                    && actGetter.substring(2).equalsIgnoreCase(attribute)))) {
                        return m[i].invoke(val, (Object[]) null);
                    }
                }
            }
        } catch (IllegalArgumentException e) {
            cause = e;
        } catch (IllegalAccessException e) {
            cause = e;
        } catch (InvocationTargetException e) {
            cause = e;
        }
        // Reached both when no getter matches and when invoking one fails; only the second case
        // carries a cause.
        DaoInvalidArgumentException t = new DaoInvalidArgumentException("undefined Attribute:" + attribute);//$NON-NLS-1$
        if (cause != null) {
            t.initCause(cause);
        }
        throw t;
    }


    public Collection<Object> getListValues(String attribute, Class type) throws OperationFailedException,
            DaoInvalidArgumentException, DaoInvalidKeyException {
        // The type argument is not used. A null anywhere along the path gives an empty list, and
        // the last step must yield an array of objects.
        CaXPath xp = CaXPath.createFromString(attribute);
        String[] steps = xp.toStringArray();
        Object retval = bean;
        for (int step = 0; step < steps.length && retval != null; step++) {
            // intermediate arrays are followed through their first element
            if (retval.getClass().isArray()) {
                // An empty intermediate array makes Array.get throw
                // ArrayIndexOutOfBoundsException.
                retval = java.lang.reflect.Array.get(retval, 0);
            }
            retval = getAttributeValue(steps[step], retval);
        }
        if (retval == null) {
            return new java.util.ArrayList<Object>();
        }
        if (retval.getClass().isArray()) {
            // Arrays.asList wraps the array without copying; a primitive array fails the cast to
            // Object[].
            return Arrays.asList((Object[])retval);
        }
        throw new OperationFailedException("Value is no list! attribute=" + attribute);
    }

    public int getListElementCount(String attribute) throws OperationFailedException, DaoInvalidKeyException {
        Collection<Object> v;
        try {
            // String.class is passed only to fill the parameter; getListValues ignores the type.
            v = this.getListValues(attribute, String.class);
        } catch (DaoInvalidArgumentException e) {
            // Argument errors are rethrown as OperationFailedException with the original cause
            // kept, since this method does not declare DaoInvalidArgumentException.
            OperationFailedException ee = new OperationFailedException("attribute=" + attribute);
            ee.initCause(e);
            throw ee;
        }
        if (v != null) {
            return v.size();
        }
        throw new OperationFailedException("Value is no list! attribute=" + attribute);
    }

    /**
     * Return the national VM time when this instance was created.
     * 
     * @return millisec since 1970
     */
    @Override
    public long getVmInsertTime() {
        return vmtimestamp;
    }

    /**
     * Returns the traffic time stamp, if filled.
     * A value of zero means that no time stamp was set
     * 
     * @return traffic timestamp, else 0
     */
    @Override
    public long getTimeStamp() {
        return timestamp;
    }

    public long getCacsXTime() {
        return cacsXtime;
    }
    
    @Override
    public String toString() {
        // The timestamp is shown as time of day and day.month, and the state in hex, so 100
        // appears as 64.
        return String.format("%1$s %2$tT %2$td.%2$tm state=%3$x %4$s", super.toString(), timestamp, getState(), getBeanAsString());
    }

    /**
     * Returns a string representation of the bean; array elements are
     * written one per line.
     * 
     * @return the bean as string, "null" if there is no bean
     */
    protected String getBeanAsString() {
        if (bean == null)
        {
            return "null";
        }
        if (bean.getClass().isArray()) {
            StringBuilder sb = new StringBuilder();
            // The cast to Object[] means a bean that is a primitive array throws
            // ClassCastException here.
            Object[] beanArray = (Object[]) bean;
            for (Object i : beanArray ) {
                sb.append(i).append("\n");
            }
            return sb.toString();
        }

        return this.bean.toString();
    }

    private final long vmtimestamp;
    private final long timestamp;
    private final long cacsXtime;
    private final Bean bean;

}
