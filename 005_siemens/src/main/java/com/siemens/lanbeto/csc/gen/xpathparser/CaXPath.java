package com.siemens.lanbeto.csc.gen.xpathparser;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.ObjectStreamException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

public final class CaXPath extends SingularObject implements Externalizable {

   /**
    * Pairs an attribute name with its Value.
    */
   public static final class AttributeValuePair implements Serializable {
      static final long serialVersionUID = 1L;
      private final CaXPathAttributeName m_name;
      private final Value m_value;

      AttributeValuePair (CaXPathAttributeName name, Value value) {
         m_name = name;
         m_value = value;
      }


      public CaXPathAttributeName getName() {
         return m_name;
      }

      public String getUnescapedValue() {
         return m_value.getUnescapedValue();
      }

      public Value getValue() {
         return m_value;
      }

   }

   /**
    * A class Value represents the value of a CaXPathStep ([attr1='value']).
    * A value is strongly connected to its CaXPathStructureTerm,
    * but part of the CaXPathStepValues object. The class Value is therefore
    * somehow in the middle of structure and data.
    *
    * In the escaped form the single quotes ' are escaped as &apos;
    * and the double quotes " are escaped as &quot;
    */
   public static final class Value extends Number implements Comparable<Value>, Serializable {
      static final long serialVersionUID = 1L;

      /**
       * Writes ch at pos, replacing &, ', ", > and < by their entity references, and returns the
       * next free position. The caller must leave up to six free slots.
       */
      private static int appendStringContentEscaped(char[] result, int pos, char ch) {
         switch (ch) {
            case '&':
               result[pos++] = '&';
               result[pos++] = 'a';
               result[pos++] = 'm';
               result[pos++] = 'p';
               result[pos++] = ';';
               break;
            case '\'':
               result[pos++] = '&';
               result[pos++] = 'a';
               result[pos++] = 'p';
               result[pos++] = 'o';
               result[pos++] = 's';
               result[pos++] = ';';
               break;
            case '"':
               result[pos++] = '&';
               result[pos++] = 'q';
               result[pos++] = 'u';
               result[pos++] = 'o';
               result[pos++] = 't';
               result[pos++] = ';';
               break;
            case '>':
               result[pos++] = '&';
               result[pos++] = 'g';
               result[pos++] = 't';
               result[pos++] = ';';
               break;
            case '<':
               result[pos++] = '&';
               result[pos++] = 'l';
               result[pos++] = 't';
               result[pos++] = ';';
               break;
            default:
               result[pos++] = ch;
         }

         return pos;
      }

      /**
       * gives the escaped value
       * @return the escaped value
       */
      public static String escaped (String unescapedString) {
         // The buffer holds six characters per input character because the longest replacements,
         // "&apos;" and "&quot;", are six characters long. For example, "a'b" reserves 18 slots
         // and yields the 8 characters "a&apos;b".
         char[] result = new char[6 * unescapedString.length()];
         int pos = 0;
         for (int i = 0; i < unescapedString.length(); i++) {
            pos = appendStringContentEscaped(result, pos, unescapedString.charAt(i));
         }

         return StringIntern.intern(String.copyValueOf(result, 0, pos));
      }

      /**
       * parses a value up to endChar from the stream.
       * The escaped form of the value is kept as it was in the input,
       * the unescaped form is only built if an escape sequence is used.
       *
       * @return next Value object
       */
      static Value parseValue (CaXPathParseStream cpStream, char endChar) throws InvalidCaXPathException {
         try {
            cpStream.incrementCurrentPosition();
            int restLength = cpStream.getRestLength();
            char[] cpstream = cpStream.getStream();
            int currentPos = cpStream.getCurrentPosition();
            // Neither form can be longer than the remaining input, so restLength bounds both
            // buffers.
            char escapedValue[] = new char[restLength];
            char unescapedValue[] = null;
            int unescapePos = 0;
            int escapePos = 0;

            // The opening quote was skipped above, so this is the first character of the value. An
            // input without endChar reads past the stream buffer and ends up as "invalid character
            // in CaXPath".
            char ch = cpstream[currentPos++];
            boolean escapeIsUsed = false;
            while (ch != endChar) {
               escapedValue[escapePos++] = ch;
               if (ch == '&') {
                  cpStream.setCurrentPosition(currentPos);
                  // The unescaped buffer is created only at the first '&'. The characters before
                  // it are copied over, leaving out the '&' just stored at escapePos - 1.
                  if (!escapeIsUsed) {
                     unescapedValue = new char[restLength];
                     System.arraycopy(escapedValue, 0, unescapedValue, 0, escapePos - 1);
                     unescapePos = escapePos - 1;
                     escapeIsUsed = true;
                  }
                  unescapedValue[unescapePos++] = unescape(cpStream);
                  // Copies the characters consumed by unescape() into the escaped form, so the
                  // escaped form keeps the entity exactly as it was spelled in the input.
                  while (currentPos < cpStream.getCurrentPosition()) {
                     escapedValue[escapePos++] = cpstream[currentPos++];
                  }

               } else if (escapeIsUsed) {
                  unescapedValue[unescapePos++] = ch;
               }
               ch  = cpstream[currentPos++];
            }
            cpStream.setCurrentPosition(currentPos);

            String escapedStr = String.copyValueOf(escapedValue, 0, escapePos);

            Value value;
            if (escapeIsUsed) {
               String unescapedStr = String.copyValueOf(unescapedValue, 0, unescapePos);
               value = new Value(unescapedStr, escapedStr);
            } else {
               // Without escapes the input text serves as both forms, so only the unescaped one is
               // stored; the escaped one is rebuilt on demand by escaped().
               value = Value.unescapedValueOf(escapedStr);
            }

            return value;
         } catch (InvalidCaXPathException e) {
            throw e;
         } catch (Exception e) {
            throw new InvalidCaXPathException("invalid character in CaXPath", e);
         }
      }

      /**
       * Called with the stream just past '&'. It accepts only amp, apos, quot, gt and lt and
       * returns the single character they stand for; anything else throws "unknown escape
       * pattern".
       */
      private static char unescape(CaXPathParseStream cpStream) throws InvalidCaXPathTermException {
         char firstCh = cpStream.current();

         if (firstCh == 'a') {
            cpStream.incrementCurrentPosition();
            char nextCh = cpStream.current();
            if (nextCh == 'm') {
               cpStream.incrementCurrentPosition();
               cpStream.check('p');
               cpStream.check(';');
               return '&';
            } else if (nextCh == 'p') {
               cpStream.incrementCurrentPosition();
               cpStream.check('o');
               cpStream.check('s');
               cpStream.check(';');
               return  '\'';
            } else {
               throw new InvalidCaXPathTermException("unknown escape pattern");
            }
         } else if (firstCh == 'q') {
            cpStream.incrementCurrentPosition();
            cpStream.check('u');
            cpStream.check('o');
            cpStream.check('t');
            cpStream.check(';');
            return  '"';
         } else if (firstCh == 'g') {
            cpStream.incrementCurrentPosition();
            cpStream.check('t');
            cpStream.check(';');
            return  '>';
         } else if (firstCh == 'l') {
            cpStream.incrementCurrentPosition();
            cpStream.check('t');
            cpStream.check(';');
            return  '<';
         } else {
            throw new InvalidCaXPathTermException("unknown escape pattern");
         }
      }

      /**
       * creates a Value with the value unescapedValue
       * @return a Value with the value
       */
      static Value unescapedValueOf(String unescapedValue) {
         return new Value(unescapedValue, null);
      }

      /**
       * creates a Value with the int value unescapedValue
       * @return a Value with the value
       */
      public static Value valueOf (int unescapedValue) {
         String strValue = Integer.toString(unescapedValue);
         return new Value(strValue, strValue);
      }

      /**
       * creates a Value with the String value unescapedValue
       * @return a Value with the value
       */
      public static Value valueOf (String unescapedValue) {
         return new Value(unescapedValue, null);

      }

      /**
       * Transient, so after deserialization it is null and is rebuilt from unescapedValue on first
       * use.
       */
      private transient String escapedValue = null; // created lazily on first use
      private String unescapedValue = null;
      /**
       * Holds the result of the last numeric conversion. Asking for another type parses the string
       * again and replaces it. Transient, so a deserialized Value starts without a cached number.
       */
      private transient Object lastResult = null;

      Value (String unescapedValue, String escapedValue) {
         // A null unescaped value is derived from the escaped one. A null escaped value stays null
         // and is built lazily by getEscapedValue() or getEscapedLength().
         this.unescapedValue = interned(unescapedValue == null ? StringEscape.unescape(escapedValue) : unescapedValue);
         this.escapedValue = interned(escapedValue);
         if (log.isDebugEnabled()) {
            log.debug("escapedValue=" + escapedValue + "  unescapedValue=" + unescapedValue);
            // This check runs only while debug logging is enabled, so a raw single quote in the
            // escaped form is rejected only then.
            if (escapedValue != null
                  && escapedValue.indexOf('\'') >= 0) {
               log.fatal("the escapedValue " + escapedValue + " still contains '");
               throw new IllegalArgumentException("the escapedValue " + escapedValue + " still contains '");
            }
         }
      }

      /**
       * returns an interned copy of the string.
       * @param string the string to intern
       * @return value from the cache.
       */
      private String interned (String string) {
         return StringIntern.intern(string);
      }

      /**
       * compare the unescapedValue of two Values.
       * @see java.lang.Comparable#compareTo(java.lang.Object)
       */
      @Override
      public int compareTo(Value o) {
         // Ordering, equality and hash use only the unescaped text, so two Values that differ only
         // in how they were escaped compare as equal.
         return unescapedValue.compareTo(o.unescapedValue);
      }

      /**
       * @see java.lang.Object#equals(java.lang.Object)
       */
      @Override
      public boolean equals (Object obj) {
         if (obj != null && obj instanceof Value) {
            Value other = (Value)obj;
            return unescapedValue.equals(other.unescapedValue);
         } else {
            return false;
         }
      }

      public int getEscapedLength () {
         if (escapedValue == null) {
            escapedValue = escaped(unescapedValue);
         }
         return escapedValue.length();
      }

      public String getEscapedValue () {
         if (escapedValue == null) {
            escapedValue = escaped(unescapedValue);
         }
         return escapedValue;
      }

      public String getUnescapedValue () {
         return unescapedValue;
      }

      /**
       * @see java.lang.Object#hashCode()
       */
      @Override
      public int hashCode() {
         return unescapedValue.hashCode();
      }

      /**
       * @see java.lang.Object#toString()
       */
      @Override
      public String toString () {
         return unescapedValue;
      }

      /**
       * @see java.lang.Number#doubleValue()
       */
      @Override
      public synchronized double doubleValue() {
         // Synchronized because lastResult is shared by all four conversions. A string that does
         // not parse throws NumberFormatException and leaves the cache unchanged.
         if (lastResult instanceof Double) {
            return (Double)lastResult;
         } else {
            double result = Double.parseDouble(unescapedValue);
            lastResult = result;
            return result;
         }
      }

      /**
       * @see java.lang.Number#floatValue()
       */
      @Override
      public synchronized float floatValue() {
         if (lastResult instanceof Float) {
            return (Float)lastResult;
         } else {
            float result = Float.parseFloat(unescapedValue);
            lastResult = result;
            return result;
         }
      }

      /**
       * @see java.lang.Number#intValue()
       */
      @Override
      public synchronized int intValue() {
         if (lastResult instanceof Integer) {
            return (Integer)lastResult;
         } else if (lastResult instanceof Long) {
            return ((Long)lastResult).intValue();
         } else {
            int result = Integer.parseInt(unescapedValue);
            lastResult = result;
            return result;
         }

      }

      /**
       * @see java.lang.Number#longValue()
       */
      @Override
      public synchronized long longValue() {
         if (lastResult instanceof Long) {
            return (Long)lastResult;
         } else {
            long result = Long.parseLong(unescapedValue);
            lastResult = result;
            return result;
         }
      }
   }

   static final Logger log = Logger.getLogger(CaXPath.class);
   /**
    * contains all existing CaXPaths, keyed by their string form
    */
   private static final WeakHashMap ms_allCaXPathes = new WeakHashMap(); // string, weakreference
   public static final Pattern ms_escaper = Pattern.compile("&");
   public static final long serialVersionUID = -13071969L;

   /**
    * Unlike create(), this skips the null-structure and value-match checks. It is used for the
    * root path and for paths built by parse().
    */
   private static CaXPath _create(CaXPathStructure caXPathStructure,
         CaXPathStepValues caXPathStepValues)
                     throws ValueDoesNotMatchStructureException {
      CaXPath result = new CaXPath(caXPathStructure, caXPathStepValues);

      return (CaXPath)getSingularElement(result);
   }

   /**
    * Rejects a null structure with NullPointerException, and values the structure does not accept
    * with ValueDoesNotMatchStructureException, before the instance is looked up.
    */
   static CaXPath create(CaXPathStructure caXPathStructure,
                         CaXPathStepValues caXPathStepValues)
                     throws ValueDoesNotMatchStructureException {
      if (caXPathStructure == null) {
         throw new NullPointerException("the CaXPathStructure in a CaXPath must not be null");
      } else if (!caXPathStructure.matchValue(caXPathStepValues)) {
         throw new ValueDoesNotMatchStructureException();
      }
      CaXPath result = new CaXPath(caXPathStructure, caXPathStepValues);
      return (CaXPath)getSingularElement(result);
   }

   /**
    * Logs and returns null instead of throwing when xpath is not valid; a null or empty string
    * gives the root path.
    */
   public static CaXPath createFromString (String xpath) {
      try {
         return valueOf(xpath);
      } catch (InvalidCaXPathException e) {
         log.error("createFromString " + xpath + " failed", e);
         return null;
      }
   }

   /**
    * Parses xpath as steps below parent. A null or empty xpath returns parent, or the root path if
    * parent is null. The first step may omit the leading '/', but every later step needs one, so
    * "a/b" and "/a/b" are read the same way.
    */
   public static CaXPath parse(CaXPath parent, String xpath) throws InvalidCaXPathException {
      try {
         if (xpath == null || xpath.length() == 0) {
            if (parent != null) {
               return parent;
            } else {
               return _create(null, null);
            }
         } else {
            CaXPathParseStream cpStream = new CaXPathParseStream(xpath);
            int restLength = cpStream.getRestLength();
            char[] cpstream = cpStream.getStream();
            int currentPos = cpStream.getCurrentPosition();
            char stepName[] = new char[restLength];

            char ch = cpstream[currentPos++];
            boolean needSlash = false;
            CaXPathStructure structure;
            CaXPathStepValues values;
            CaXPathStepValues parentStepValues = parent == null ? null : parent.getCaXPathValue();
            CaXPathStructure parentStructure = parent == null ? null : parent.getCaXPathStructure();
            // Value positions are numbered across the whole path, so the first new term starts
            // after the parent's last value. For example, parent values ending at position 2 make
            // the next term start at position 3.
            int startPosition = parentStepValues == null ? 0 :  parentStepValues.getEndValuePosition() + 1;

            // Scanning stops at a character 0.
            while (ch != 0) {
               int stepPos = 0;
               if (ch == '/') {
                  ch = cpstream[currentPos++];
               } else if (needSlash) {
                  throw new InvalidCaXPathException("/ is missing");
               }
               needSlash = true;

               // A step name consists only of characters flagged in ms_isAttributeChar; the first
               // other character ends it.
               while (CaXPathStructure.ms_isAttributeChar[ch]) { // normal StepName
                  stepName[stepPos++] = ch;
                  ch = cpstream[currentPos++];
               }

               if (stepPos == 0) {
                  throw new InvalidCaXPathException("the stepName must not be empty");
               }
               String stepNameStr = String.copyValueOf(stepName, 0, stepPos);
               CaXPathStructureTerm structureTerm = null;
               List<Value> caXPathValues = null;
               if (ch == '[') {
                  cpStream.setCurrentPosition(currentPos);
                  CaXPathTerm term = CaXPathTerm.parseTerm(cpStream, ']');

                  caXPathValues = new ArrayList<Value>();
                  structureTerm = term.convertToStructureTerm(startPosition, caXPathValues);

                  // The next step's values start after this term's highest position.
                  startPosition = structureTerm.getMaxValuePosition() + 1;
                  currentPos = cpStream.getCurrentPosition();
                  ch = cpstream[currentPos++];
               }
               structure  = CaXPathStructure.create(parentStructure, stepNameStr, structureTerm);

               // A step without a term shares its parent's values object; only steps with a term
               // add a new values level.
               if (caXPathValues == null) {
                  values = parentStepValues;
               } else {
                  Value[] localValues = caXPathValues.toArray(new Value[caXPathValues.size()]);
                  values = CaXPathStepValues.create(parentStepValues, localValues);
                  parentStepValues = values;
               }
               parentStructure = structure;
            }

            return _create(parentStructure, parentStepValues);
         }

      } catch (InvalidCaXPathException e) {
         throw e;
      } catch (Exception e) {
         throw new InvalidCaXPathException("invalid character in CaXPath", e);
      }
   }

   /**
    * Returns the registered instance for a path string. The first lookup uses the input as given.
    * After parsing outside the lock, the lookup is repeated with the printed form, because several
    * inputs can print alike and another thread may have registered the path in the meantime. Only
    * the printed form is ever stored as a key.
    */
   public static CaXPath valueOf (String xpath) throws InvalidCaXPathException {

      synchronized (ms_allCaXPathes) {
         WeakReference existingPath = (WeakReference)ms_allCaXPathes.get(xpath);
         if (existingPath != null) {
            CaXPath caxpath = (CaXPath)existingPath.get();
            if (caxpath != null) {
               return caxpath;
            }
         }
      }

      // A null or empty xpath yields the root path, which has neither structure nor values.
      CaXPath resultPath = parse(null, xpath);
      String resultName = resultPath.toString();

      synchronized (ms_allCaXPathes) {
         WeakReference existingPath = (WeakReference)ms_allCaXPathes.get(resultName);
         if (existingPath != null) {
            CaXPath caxpath = (CaXPath)existingPath.get();
            if (caxpath != null) {
               return caxpath;
            }
         }
         ms_allCaXPathes.put(resultName, new WeakReference(resultPath));
         return resultPath;
      }
   }

   /**
    * The public no-argument constructor is required by Externalizable. The object it creates only
    * carries the string until readResolve() runs.
    */
   public CaXPath () {
      super(true);

      m_caXPathStructure = null;
      m_caXPathValue = null;
   }

   private CaXPath (CaXPathStructure caXPathStructure, CaXPathStepValues caXPathValue) {

      m_caXPathStructure = caXPathStructure;
      m_caXPathValue = caXPathValue;
   }

   public CaXPath append(CaXPath newChild) throws InvalidCaXPathException {
      return newChild.appendTo(this);
   }

   public CaXPath append(String newChild) throws InvalidCaXPathException {
      return parse(this, newChild);
   }

   public CaXPath appendStepWithTerm (String stepName, CaXPathTerm term) throws InvalidCaXPathException {
      if (term == null) {
         return append(stepName);
      }

      // New values start after this path's highest value position. A term that yields no values
      // reuses this path's values object.
      int startPosition = m_caXPathStructure == null ? 0 : m_caXPathStructure.getMaxValuePosition() + 1;
      List<Value> caXPathValues = new ArrayList<Value>();
      CaXPathStructureTerm structureTerm = term.convertToStructureTerm(startPosition, caXPathValues);
      CaXPathStepValues values;
      if (caXPathValues.size() == 0) {
         values = m_caXPathValue;
      } else {
         Value[] localValues = caXPathValues.toArray(new Value[caXPathValues.size()]);
         values = CaXPathStepValues.create(m_caXPathValue, localValues);
      }
      CaXPathStructure structure  = CaXPathStructure.create(m_caXPathStructure, stepName, structureTerm);
      return create(structure, values);
   }

   public CaXPath appendTo (CaXPath root) throws InvalidCaXPathException {
      return replaceParent(null, root);
   }

   public CaXPath applyValues(String[] values) throws ValueDoesNotMatchStructureException {
      return m_caXPathStructure.applyValues(values);
   }

   /* (non-Javadoc) @see CaXPath#applyValues(String[])
    */
   public CaXPath applyValues (Object ...values) throws ValueDoesNotMatchStructureException {
      // A null array is passed on as null. Null elements stay null, and the others are converted
      // with toString().
      if (values == null) {
         return m_caXPathStructure.applyValues(null);
      } else {
         String[] p = new String[values.length];
         for (int i = 0; i < values.length; i++) {
            p[i] = values[i] == null ? null : values[i].toString();
         }

         return applyValues(p);
      }
   }

   public boolean containsStep(String stepName) {
      for (
            CaXPathStructure struct = m_caXPathStructure;
            struct != null;
            struct = struct.getParent()
           )
      {
         if (struct.getStepName().equals(stepName)) {
            return true;
         }
      }

      return false;
   }

   /**
    * compares the content of two objects. Used for identity hash.
    *
    * @see com.siemens.lanbeto.csc.gen.xpathparser.SingularObject#contentEquals(java.lang.Object)
    */
   @Override
   protected boolean contentEquals(Object arg0) {
      // Compares structure and values by reference, so two paths are content-equal only if they
      // share the same structure and values objects.
      CaXPath other = (CaXPath)arg0;
      return m_caXPathStructure == other.m_caXPathStructure
         && m_caXPathValue == other.m_caXPathValue;
   }

   /**
    * @see com.siemens.lanbeto.csc.gen.xpathparser.SingularObject#contentHashcode()
    */
   @Override
   protected int contentHashcode() {
      // don't use longHash() here
      int result = m_caXPathStructure == null ? 0 : m_caXPathStructure.hashCode();
      // The values hash is mixed in only when values exist, so a path without values hashes like
      // its structure alone.
      if (m_caXPathValue != null) {
         result = result * 18433529
            + (m_caXPathValue == null ? 0 : m_caXPathValue.hashCode());
      }

      return result;
   }

   /**
    * finds step with the given stepName in the parent stack of the CaXPath.
    * @param stepName to find
    * @return the step with stepName.
    */
   public CaXPath findElement (String stepName) {
      CaXPathStructure cpStruct = m_caXPathStructure;

      if (cpStruct == null) {
         return null;
      }

      // Walks from the last step towards the root, so the nearest step with that name is found.
      while (!cpStruct.getStepName().equals(stepName)) {
         cpStruct = cpStruct.getParent();

         if (cpStruct == null) {
            return null;
         }
      }

      if (cpStruct == this.m_caXPathStructure) {
         return this;
      } else {
         CaXPathStepValues parentValue = null;
         try {
            // The matching prefix of the values is expected to fit the ancestor structure; a
            // mismatch is treated as a program error.
            parentValue = m_caXPathValue == null ? null : m_caXPathValue.getParent(cpStruct);

            return create(cpStruct, parentValue);
         } catch (ValueDoesNotMatchStructureException e) {
            throw new AssertionError("the value does not match the structure");
         }
      }
   }

   public String getAttributeValue(String element, String attribute) {
      CaXPathStructure cpStruct = m_caXPathStructure;

      if (cpStruct == null) {
         return null;
      }

      while (!cpStruct.getStepName().equals(element)) {
         cpStruct = cpStruct.getParent();

         if (cpStruct == null) {
            return null;
         }
      }

      CaXPathStructureSimpleTerm result = cpStruct.findFirstSimpleTerm(attribute);
      if (result == null) {
         return null;
      }

      // Value positions index the values of the whole path, so the lookup uses this path's values
      // rather than those of the found step.
      int valuePosition = result.getValuePosition();
      return m_caXPathValue.getValue(valuePosition).getUnescapedValue();
   }

   public AttributeValuePair[] getAttributeValuePairs() throws NoPkCandidateException {
      return m_caXPathStructure.getAttributeValuePairs(m_caXPathValue);
   }

   CaXPathStructure getCaXPathStructure() {
      return m_caXPathStructure;
   }

   CaXPathStepValues getCaXPathValue() {
      return m_caXPathValue;
   }

   public String getEscapedTermValue(int valueOffset) {
      try {
         return getTermValue(valueOffset).getEscapedValue();
      } catch (InvalidCaXPathTermException e) {
         log.error("InvalidCaXPathTermException", e);
      }

      return null;
   }

   public String getEscapedTermValue(String attributeName) {
      try {
         return getTermValue(attributeName).getEscapedValue();
      } catch (InvalidCaXPathTermException e) {
         log.error("InvalidCaXPathTermException", e);
      }

      return null;
   }

   public String[] getEscapedTermValues () {
      Value[] valueResult = m_caXPathValue.getAllValues();
      String[] result = new String[valueResult.length];
      for (int i = 0; i < valueResult.length; i++) {
         result[i] = valueResult[i].getEscapedValue();
      }

      return result;
   }

   public CaXPathTerm getLastStepTerm() {
      CaXPathStructureTerm term = m_caXPathStructure.getStructureTerm();
      if (term == null) {
         return null;
      } else {
         return term.convertToTerm(m_caXPathValue);
      }
   }

   public CaXPathTerm getTerm(String element) throws IllegalArgumentException {
      CaXPathStructure cpStruct = m_caXPathStructure;
      // A root path throws IllegalArgumentException, while a missing element returns null.
      if (cpStruct == null) {
         throw new IllegalArgumentException();
      }
      while (!cpStruct.getStepName().equals(element)) {
         cpStruct = cpStruct.getParent();
         if (cpStruct == null) {
            return null;
         }
      }
      CaXPathStructureTerm term = cpStruct.getStructureTerm();
      if (term == null) {
         return null;
      } else {
         return term.convertToTerm(m_caXPathValue);
      }
   }

   /**
    * get the object type of the path.
    *
    * @return the object type, or an empty string for the root path
    */
   public String getObjectType() {
      return m_caXPathStructure == null ? "" : m_caXPathStructure.getObjectType();
   }

   public CaXPath getParent() {
      return getParent(1);
   }

   public CaXPath getParent(int stepsBack) {
      // Zero steps back returns this path itself; negative counts are rejected.
      if (stepsBack < 0) {
         throw new IllegalArgumentException();
      } else if (stepsBack == 0) {
         return this;
      } else {
         try {
            CaXPathStructure parentStructure = m_caXPathStructure.getParent(stepsBack);
            CaXPathStepValues parentValue = m_caXPathValue == null ? null : m_caXPathValue.getParent(parentStructure);
            return create(parentStructure, parentValue);
         } catch (ValueDoesNotMatchStructureException e) {
            throw new AssertionError("the value does not match the structure");
         }

      }
   }

   public CaXPathAttributeName[] getPkAttributes() throws NoPkCandidateException {
      return m_caXPathStructure.getPkAttributes();
   }

   public CaXPath getRelativeFrom(CaXPath parent) throws InvalidCaXPathException {
      return replaceParent(parent, null);
   }

   public CaXPath getRelativeFromParentType (CaXPath parent) throws InvalidCaXPathException {
      // stepCount = 6: /star/Test/one/two/three/four
      int stepCount = this.getStepCount();

      // stepCountParent = 1: /four (will return the object type)
      int stepCountParent = parent.getStepCount();
      if (stepCountParent > stepCount) {
         log.error("stepCount=" + stepCount + "  stepCountParent=" + stepCountParent);
         throw new InvalidCaXPathException("Parent type does not match starting type of this path");
      }

      // now get parent Xpath Object of same height as relative parent to ascertain if the object types match
      // as parent path is relative (like /four) we wil always get a parent which matches our relative parent
      // since they both will be of same height (i.e. stepCountParent)
      CaXPath xpTemp = getParent(stepCount - stepCountParent);

      // So to be sure we check for object type (checking, if not done, would be senseless though)
      if (xpTemp != null && xpTemp.getObjectType().equals(parent.getObjectType())) {
         if (stepCount == stepCountParent) {
            if (log.isDebugEnabled()) {
               log.debug("Returning CaXPath.createFromString(null)");
            }
            // Equal step counts leave nothing relative, so the root path is returned.
            return CaXPath.createFromString(null);
         }
         if (log.isDebugEnabled()) {
            log.debug("xpTemp=" + xpTemp);
         }
         // Now replace parent as required, with null, and we get the relative path
         return replaceParent(xpTemp, null);
      }
      log.error("xpTemp=" + xpTemp + "  parent.getObjectType()=" + parent.getObjectType());
      throw new InvalidCaXPathException("Parent type does not match starting type of this path");
   }

   public CaXPath getRelative (int stepCountParent) throws InvalidCaXPathException {
      // stepCount = 6: /star/Test/one/two/three/four
      int stepCount = this.getStepCount();

      if (stepCountParent > stepCount) {
         log.error("stepCount=" + stepCount + "  stepCountParent=" + stepCountParent);
         throw new InvalidCaXPathException("Parent type does not match starting type of this path");
      }

      // get the parent path with stepCountParent steps
      CaXPath xpTemp = getParent(stepCount - stepCountParent);

      if (stepCount == stepCountParent) {
         if (log.isDebugEnabled()) {
            log.debug("Returning CaXPath.createFromString(null)");
         }
         return CaXPath.createFromString(null);
      }
      if (log.isDebugEnabled()) {
         log.debug("xpTemp=" + xpTemp);
      }
      // Now replace parent as required, with null, and we get the relative path
      return replaceParent(xpTemp, null);
   }

   public int getStepCount() {
      return m_caXPathStructure.getStepCount();
   }

   public String getStepName() {
      return m_caXPathStructure.getStepName();
   }

   public Value getTermValue(int valueOffset) throws InvalidCaXPathTermException {
      if (m_caXPathStructure.getStructureTerm() == null) {
         throw new InvalidCaXPathTermException("the last step in " + toString() + " does not have a term");
      }
      // The offset is relative to the first value of the last step's term. For example, a term
      // starting at position 3 with offset 1 reads value 4.
      return m_caXPathValue.getValue(m_caXPathStructure.getValuePosition() + valueOffset);
   }

   public Value getTermValue(String attributeName) throws InvalidCaXPathTermException {
      CaXPathStructureSimpleTerm result = m_caXPathStructure.findFirstSimpleTerm(attributeName);
      if (result == null) {
         throw new InvalidCaXPathTermException("the last step in " + toString() + " does not have the attribute " + attributeName);
      }

      int valuePosition = result.getValuePosition();
      return m_caXPathValue.getValue(valuePosition);
   }

   public Value[] getTermValues() {
      if (m_caXPathValue != null) {
         return m_caXPathValue.getAllValues();
      } else {
         return null;
      }
   }

   public String getUnescapedTermValue(int valueOffset) {
      try {
         return this.getTermValue(valueOffset).getUnescapedValue();
      } catch (InvalidCaXPathTermException e) {
         // Failures are logged only at debug level and give null.
         log.debug("InvalidCaXPathTermException", e);
      }

      return null;
   }

   public String getUnescapedTermValue(String attributeName) {
      try {
         return this.getTermValue(attributeName).getUnescapedValue();
      } catch (InvalidCaXPathTermException e) {
         log.debug("InvalidCaXPathTermException", e);
      }

      return null;
   }

   public String[] getUnescapedTermValues () {
      Value[] valueResult = m_caXPathValue.getAllValues();
      String[] result = new String[valueResult.length];
      for (int i = 0; i < valueResult.length; i++) {
         result[i] = valueResult[i].getUnescapedValue();
      }

      return result;
   }

   /**
    * read a string and keep it for readResolve().
    * 
    * @param in stream with a string.
    * @throws ClassNotFoundException this should never be thrown as we use the buildin type String.
    * @throws IOException if the stream in does not contain a string
    * @see java.io.Externalizable#readExternal(java.io.ObjectInput)
    */
   @Override
   public void readExternal (ObjectInput in) throws IOException, ClassNotFoundException {
      // Only the string is kept here; readResolve() later replaces this carrier object with the
      // registered instance.
      String xpath = in.readUTF();
      m_externalBuffer = xpath;
      if (log.isDebugEnabled()) {
         log.debug("readExternal m_externalBuffer=" + m_externalBuffer);
      }

   }

   /**
    * throw the Externalizable object away and return a CaXPath with the content of the object
    * 
    * @throws ObjectStreamException hopefully never.
    * @return the devoured singleton CaXPath.
    */
   public Object readResolve() throws ObjectStreamException {
      try {
         if (log.isDebugEnabled()) {
            log.debug("readResolve m_externalBuffer=" + m_externalBuffer);
         }
         // valueOf() returns the shared instance, so deserialized paths are the same objects as
         // those already in use. A string that cannot be parsed resolves to null.
         return CaXPath.valueOf(m_externalBuffer);
      } catch (InvalidCaXPathException e) {
         // ups, the readObject function has not found for a proper
         // string in m_externalBuffer. So we return the null object.
         return null;
      }
   }

   /**
    *
    * replace first occurrence of oldParent in stepName by newParent and
    * copy rest. If the oldParent does not exits
    * the stepName is only copied.
    *
    * @param oldParent element to replace.
    * @param newParent new paren element.
    * @return the replaced xpath
    * @throws InvalidCaXPathException
    */
   public CaXPath replaceParent (CaXPath oldParent, CaXPath newParent) throws InvalidCaXPathException {
      // Equal arguments, including both null, leave the path unchanged. Replacing the path itself
      // as parent gives the root path.
      if (oldParent == newParent) {
         return this;
      } else if (oldParent == this) { // removal
         return CaXPath.createFromString(null);
      } else {
         try {
            CaXPathStructure oldParentStructure;
            CaXPathStepValues oldParentValue;

            if (oldParent == null) {
               oldParentStructure = null;
               oldParentValue = null;
            } else {
               oldParentStructure = oldParent.getCaXPathStructure();
               oldParentValue = oldParent.getCaXPathValue();
            }

            CaXPathStructure newParentStructure;
            CaXPathStepValues newParentValue;
            if (newParent == null) {
               newParentStructure = null;
               newParentValue = null;
            } else {
               newParentStructure = newParent.getCaXPathStructure();
               newParentValue = newParent.getCaXPathValue();
            }

            CaXPathStructure newStructure = m_caXPathStructure == null ? null : m_caXPathStructure.replaceParent(oldParentStructure, newParentStructure);
            // If this path's values object is the old parent's own, the new parent's values are
            // taken as they are; otherwise the old parent's values are replaced inside the chain.
            CaXPathStepValues newValue = m_caXPathValue == null
                                            ? null
                                            : m_caXPathValue == oldParentValue
                                               ? newParentValue
                                               : m_caXPathValue.replaceValue(oldParentValue, newParentValue);

            return create(newStructure, newValue);
         } catch (ValueDoesNotMatchStructureException e) {
            throw new AssertionError("the value does not match the structure");
         }
      }
   }

   /**
    * setTerm
    *
    * if term is null and the real term of the xpath is not null, the terms is removed
    *
    * @param term to set
    * @return CaXPath with replaced term
    */
   public CaXPath setLastStepTerm (CaXPathTerm term) throws InvalidCaXPathException {
      // A null term removes the last step's term and drops the last values level. A path whose
      // last step has no term is returned as it is.
      if (term == null) {
         if (m_caXPathStructure == null || m_caXPathStructure.getStructureTerm() == null) {
            return this;
         } else {// special handling: no structure change
            CaXPathStructure structure = CaXPathStructure.create(m_caXPathStructure.getParent(),
                                              m_caXPathStructure.getStepName(),
                                              null);
            return create(structure, m_caXPathValue.getParent());

         }
      } else {
         if (m_caXPathStructure == null) {
            throw new InvalidCaXPathException("the null term cannot be used with a new term");
         }
         List<Value> values = new ArrayList<Value>();
         CaXPathStructureTerm newTerm;
         if (m_caXPathStructure.getStructureTerm() == null) { // replace with new term
            CaXPathStructure parent = m_caXPathStructure.getParent();
            // A newly added term starts after the parent's highest value position.
            int startPosition = parent == null ? 0 : parent.getMaxValuePosition() + 1;
            newTerm = term.convertToStructureTerm(startPosition, values);
         } else {// replace old term
            // A replaced term keeps the start position of the old one, with -1 mapped to 0.
            int startPosition = m_caXPathStructure.getValuePosition();
            if (startPosition == -1) {
               startPosition = 0;
            }

            newTerm = term.convertToStructureTerm(startPosition, values);
         }

         CaXPathStructure structure = CaXPathStructure.create(m_caXPathStructure.getParent(),
                  m_caXPathStructure.getStepName(),
                  newTerm);
         Value[] localValues = values.toArray(new Value[values.size()]);
         CaXPathStepValues parentValues = m_caXPathValue == null || m_caXPathStructure.getStructureTerm() == null
                                             ? m_caXPathValue
                                             : m_caXPathValue.getParent();
         CaXPathStepValues stepValues = CaXPathStepValues.create(parentValues, localValues);
         return create(structure, stepValues);
      }
   }

   public boolean startsWith(CaXPath start) {
      return structureStartsWith(start) && valueStartsWith(start);
   }

   public boolean typeStartsWith (CaXPath start) {
      return m_caXPathStructure.getObjectType().startsWith(start.m_caXPathStructure.getObjectType());
   }

   public boolean structureStartsWith(CaXPath start) {
      return m_caXPathStructure.startsWith(start.m_caXPathStructure);
   }

   public boolean valueStartsWith(CaXPath start) {
      return m_caXPathValue.startsWith(start.m_caXPathValue);
   }

   /**
    * toDbString creates a database String (MySQL-Syntax) without character referencing
    * @return a db string.
    */
   public String toDbString() {
      Matcher matcher = ms_escaper.matcher(this.toString());
      // Every '&' becomes "&amp;"; for example "a&apos;b" becomes "a&amp;apos;b".
      return matcher.replaceAll("&amp;");
   }

   /**
    * Get the full db path in string elements.
    * @return a String array with all steps of the path.
    */
   public String[] toDbStringArray() {
      String[] result = toStringArray();
      for (int i = 0; i < result.length; i++) {
         Matcher matcher = ms_escaper.matcher(result[i]);
         result[i] = matcher.replaceAll("&amp;");
      }

      return result;
   }

   /**
    * toRelativeDbString creates a database String (MySQL-Syntax) without character referencing
    * @return a db string.
    */
   public String toRelativeDbString() {
      Matcher matcher = ms_escaper.matcher(this.toRelativeString());
      return matcher.replaceAll("&amp;");
   }

   public String toRelativeString() {
      try {
         if (m_caXPathStructure == null) {
            return "";
         } else {
            return m_caXPathStructure.toRelativeString(m_caXPathValue);
         }
      } catch (InvalidCaXPathException e) {
         throw new AssertionError("error while putting CaXPath.toString()");
      }
   }

   public String toStepString() {
      try {
         if (m_caXPathStructure == null) {
            return "";
         } else {
            return m_caXPathStructure.toStepString(m_caXPathValue);
         }
      } catch (InvalidCaXPathException e) {
         throw new AssertionError("error while putting CaXPath.toStringArray()");
      }
   }

   /**
    * Get the full path as one string.
    * @return the full path.
    */
   @Override
   public String toString() {
      try {
         if (m_caXPathStructure == null) {
            // The root path prints as "/".
            return "/";
         } else {
            // The printed form is cached through a SoftReference, so it may be dropped under
            // memory pressure and is then rebuilt. The lock keeps concurrent callers from racing
            // on m_stringCache.
            synchronized (this) {
               String result;
               if (m_stringCache == null) {
                  result = m_caXPathStructure.toString(m_caXPathValue);
                  m_stringCache = new SoftReference<String>(result);
               } else {
                  result = m_stringCache.get();
                  if (result == null) {
                     result = m_caXPathStructure.toString(m_caXPathValue);
                     m_stringCache = new SoftReference<String>(result);
                  }
               }

               return result;
            }
         }
      } catch (InvalidCaXPathException e) {
         throw new AssertionError("error while putting CaXPath.toString()");
      }
   }

   private static MessageDigest messageDigestWithoutException ()  {
      try {
         // Any failure to get the digest prints the stack trace and yields null.
         return MessageDigest.getInstance("SHA");
      } catch (RuntimeException e) {
         e.printStackTrace();
         return null;
      } catch (NoSuchAlgorithmException e) {
         e.printStackTrace();
         return null;
      }
   }

   private static MessageDigest newMessageDigest() {
        try {
            // Cloning the prepared ROOT digest avoids a provider lookup on every call. If the
            // digest cannot be cloned, a new instance is requested.
            return (MessageDigest)ROOT.clone();
        } catch (final CloneNotSupportedException e) {
            return messageDigestWithoutException();
        }
    }

   private static long digest(String ... texts) {
        try {
            final MessageDigest md = newMessageDigest();
            for (String t : texts) {
               // Every Java platform supports UTF-8, so the UnsupportedEncodingException branch is
               // not expected to run.
               md.update(t.getBytes("UTF-8"));
            }

            final byte[] result = md.digest();
            final ByteBuffer b = ByteBuffer.wrap(result);
            // The hash is the first 8 digest bytes read as a big-endian long.
            return b.getLong();
        } catch (final UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    private static final MessageDigest ROOT         = messageDigestWithoutException();
    /**
     * 0 marks "not yet computed", so a digest whose first 8 bytes are zero is recomputed on every
     * call. Transient, so the hash is recomputed after deserialization.
     */
    private transient long             m_longHash;
    public long longHash () {
            if (m_longHash != 0L) {
                  return m_longHash;
                }

            final String text = toString();
            if (text == null) {
                  return 0;
                }

            m_longHash = digest(text);
            return m_longHash;
        }

    /**
     * Shares m_longHash with longHash(); whichever runs first fixes the value both return
     * afterwards.
     */
    public long longHash (String start) {
            if (m_longHash != 0L) {
                  return m_longHash;
                }

            final String text = toString();
            if (text == null) {
                  return 0;
                }

            m_longHash = digest(start, text);
            return m_longHash;
        }

   /**
    * Get the full path in string elements.
    * @return a String array with all steps of the path.
    */
   public String[] toStringArray() {
      try {
         if (m_caXPathStructure == null) {
            return new String[0];
         } else {
            String result[] = new String[m_caXPathStructure.getStepCount()];
            m_caXPathStructure.toStringArray(result, m_caXPathValue);
            return result;
         }
      } catch (InvalidCaXPathException e) {
         throw new AssertionError("error while putting CaXPath.toStringArray()");
      }
   }

   /**
    * save the CaXPath as String to the stream out.
    *
    * @param out stream for the string.
    * @throws IOException throw when the stream out can not store the string.
    * @see java.io.Externalizable#writeExternal(java.io.ObjectOutput)
    */
   @Override
   public void writeExternal (ObjectOutput out) throws IOException {
      String s = toString();
      if (log.isDebugEnabled()) {
         log.debug("writeExternal " + s);
      }

      // writeUTF limits the encoded string to 65535 bytes; a longer path throws
      // UTFDataFormatException.
      out.writeUTF(s);
   }

// **********************************************
//             - deprecated interfaces -
// **********************************************
   /**
    * @deprecated does nothing now
    * old doc: lock an CaXPath object
    *
    * lock the CaXPath and all its ancestors.
    * A locked object cannot be changed and can there forst used as a member
    * in collections like HashSet etc.
    *
    * @return the locked path.
    */
   @Deprecated
   public CaXPath createLocked () {
      return this;
   }

   /**
    * @deprecated please use only valueOf()
    * old doc: create a locked CaXPath from String.
    *
    * A locked object cannot be changed and can there forst used as a member
    * in collections like HashSet etc. Console messages are print
    * out if something is wrong with the syntax of the string.
    *
    * @return the locked path.
    */
   @Deprecated
   public static CaXPath createLocked (String key) {
      try {
         return valueOf(key);
      } catch (InvalidCaXPathException e) {
         log.error("createLocked from string " + key + " failed", e);
         return null;
      }
   }

   /**
    * @deprecated does nothing now
    *
    * return a new copy of the path without ".". call lockPath() if you
    * need the path in a Hashtable or HashMap.
    */
   @Deprecated
   public CaXPath createUnlocked() {
      return this;
   }

   /**
    * @deprecated does nothing now
    *
    *Get a CaXPath structure element of this CaXPath locked.
    *
    *If a structure element is locked, you cannot change its stepName
    *or parent. locked elements are all parents of locked elements.
    *To use a path in a HashMap or a HashTable ensure that the path is
    *locked. If the path will expand later or is used as a node in the tree
    *than use createLocked() instead of lockPath().
    */
   @Deprecated
   public CaXPath createTypeLocked () {
      return this;
   }

   /**
    * @deprecated does nothing now
    *
    * old doc: lock an CaXPath object
    * a locked object cannot be changed.
    */
   @Deprecated
   public void lockType() {}

   /**
    * @deprecated does nothing now. every CaXPath is locked now.
    *
    * get the CaXPath path objectType of this CaXPath and test if the path  lock flag.
    *
    * @return true if path is locked.
    */
   @Deprecated
   public boolean isLocked () {
      return true;
   }

   /**
    *
    * check, if a path can be used as a Primary Key.
    *
    * @return true if path can be used as a primary key.
    */
   public boolean isPkCandidate() {
      return m_caXPathStructure.isPkCandidate();
   }

   /**
    *
    * get the CaXPath structure objectType of this CaXPath and test if the path structure lock flag.
    *
    * @return true if path structure is locked.
    */
   @Deprecated
   public boolean isTypeLocked () {
      return true;
   }

// *********************************************
//              - end deprecated interfaces -
// *********************************************


   public String getXPathString (final int format) {
      // format 4 selects the relative path
      if (format == CaXPathConst.FORMAT_SHORT_REL) {
         return toRelativeString();
      } else {
         return toString();
      }
   }

   private boolean parameterMatch (CaXPathStepValues searchValue,
         CaXPathStructure searchStructure,
         CaXPathStepValues matchValue,
         CaXPathStructure matchStructure,
         CaXPathStructure[] matchTail,
         int tailSize) {

      CaXPathStructure currentSearch = searchStructure;
      CaXPathStructure currentMatch = matchStructure;
      int localTailSize = tailSize;
      // Walks the search and match structures upward in step. Each match step is pushed onto
      // matchTail before moving up, so later term checks see every step below the current one.
      while (currentSearch != null) {
         CaXPathStructureTerm currentSearchTerm = currentSearch.getStructureTerm();
         if (currentSearchTerm != null) {
            if (!currentSearchTerm.termMatches(searchValue, currentMatch, matchValue, matchTail, localTailSize)) {
               return false;
            }
         }
         // matchTail needs room for every step of the match path; matchedBySearch sizes it
         // stepCount + 1.
         matchTail[localTailSize++] = currentMatch;

         currentSearch = currentSearch.getParent();
         currentMatch = currentMatch.getParent();
      }

      return true;
   }

   /**
    * Returns the ancestor of this primary-key path that the search path's terms match, or null.
    * For example, if this path has 5 steps and the search has 3, the two deepest steps go into
    * matchTail and, on success, getParent(2) is returned.
    */
   public CaXPath matchedBySearch (CaXPath searchPath) {
      if (!isPkCandidate()) {
         throw new AssertionError("The path " + toString() + " is no primary key");
      }

      // A null or empty search matches at the root.
      if (searchPath == null || searchPath.getCaXPathStructure() == null || searchPath.getStepCount() == 0) {
         return ms_rootCaXPath;
      }

      if (!getCaXPathStructure().startsWithObjectType(searchPath.getCaXPathStructure())) {
         return null;
      }

      CaXPathStructure[] matchTail = new CaXPathStructure[this.getStepCount() + 1];
      int tailSize = 0;
      CaXPathStructure searchStructure = searchPath.getCaXPathStructure();
      CaXPathStructure matchStructure = this.getCaXPathStructure();

      // Brings the match structure to the same depth as the search, keeping the deeper match steps
      // in matchTail.
      while (matchStructure.getStepCount() > searchStructure.getStepCount()) {
         matchTail[tailSize++] = matchStructure;
         matchStructure = matchStructure.getParent();
      }

      if (parameterMatch(searchPath.getCaXPathValue(),
         searchStructure,
         this.getCaXPathValue(),
         matchStructure,
         matchTail, tailSize)) {

         int stepsUpward = getStepCount() - searchStructure.getStepCount();
         return getParent(stepsUpward);
      } else {
         return null;
      }
   }


//**********************************************
//              - attributes -
//**********************************************

   /** a path that points to the top of the tree */
   private static final CaXPath ms_rootCaXPath = CaXPath.createFromString(null);

   /** Empty CaXPath array to normalize interfaces without using null */
   public static final CaXPath emptyArray[] = {};

      private SoftReference<String> m_stringCache;

      private String m_externalBuffer; /* only used for serializable */

      private CaXPathStructure m_caXPathStructure;
   private CaXPathStepValues m_caXPathValue;
}
