package com.siemens.lanbeto.csc.gen.text;

import java.io.Serializable;
import java.util.ArrayList;

import org.apache.log4j.Category;

/**
 * A <code>TranslatableString</code> represents a text to be translated.
 * It is identified by its category, the name of a resource bundle used for translation,
 * a key inside the resource bundle and the actual parameter to be inserted into the text.
 */
public class TranslatableString implements Serializable 
{
	/**
	 * Standard Serial Version.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Category (as described above)
	 */
	private String source;
	
	/**
	 * Key (as described above)
	 */
	private String key;
	
	/**
	 * Array of parameter (as described above)
	 */
	private Object[] param;
	
	/**
	 * indices of parameters which are instances of TranslatableString
	 */
	private int[] translateableParam;
	
	/**
	 * Default constructor
	 */
	public TranslatableString()
	{
		//nothing to do here
	}

	/**
	 * Constructor with initializing <code>source</code> and <code>key</code> but no parameter.
	 * 
	 * @param _key the key of this object
	 * @param _source the category of this <code>TranslatableString</code>
	 */
	public TranslatableString( String _key, String _source )
	{
		// Leaves param and translateableParam null, so translation returns the bundle text without
		// any formatting step.
		source = _source;
		key = _key;
	}
	
	/**
	 * Constructor with initializing <code>source</code>, <code>key</code>, and (optionally) <code>param</code>.
	 * Instances of <code>TranslatableString</code> in <code>param</code> are assumed to need translation, too. 
	 * 
	 * @param _key the key of this object
	 * @param _source the category of this <code>TranslatableString</code>
	 * @param _param parameters (may be <code>null</code>)
	 */
	public TranslatableString( String _key, String _source, Object[] _param )
	{
		param = _param;
		source = _source;
		key = _key;
		// Must run after param is assigned, because it scans param for TranslatableString entries.
		updateParamInfo();
	}
	
	/**
	 * Constructor with initializing <code>source</code>, <code>key</code>, and (optionally) <code>param</code>.
	 * @param _key the key of this object
	 * @param _source the category of this <code>TranslatableString</code>
	 * @param _param parameters (may be <code>null</code>)
	 * @param _translatableParam indices of parameters which are instances of TranslatableString (may be <code>null</code>)
	 */
	public TranslatableString( String _key, String _source, Object[] _param, int[] _translatableParam )
	{
		param = _param;
		source = _source;
		key = _key;
		// The index array is taken as given and not checked against param. An index out of range,
		// or one pointing at a non-TranslatableString, is only caught and logged during
		// translation, and the bundle text is then returned unformatted.
		translateableParam = _translatableParam;		
	}
	
	/**
	 * Set the new value for attribute source overwriting the old one.
	 * 
	 * @param _source the category of this <code>TranslatableString</code>
	 */
	public void setSource( String _source )
	{
		source = _source;
	}
	
	/**
	 * Provides attribute source.
	 * 
	 * @return the category of this <code>TranslatableString</code>
	 */
	public String getSource()
	{
		return source;
	}
	
	/**
	 * Set the new value for attribute key overwriting the old one.
	 * 
	 * @param _key the key of this <code>TranslatableString</code>
	 */
	public void setKey( String _key )
	{
		key = _key;
	}
	
	/**
	 * Provides attribute key.
	 * 
	 * @return the key of this <code>TranslatableString</code>
	 */
	public String getKey()
	{
		return key;
	}
	
	/**
	 * Set the new <code>Object</code> array for parameter overwriting the old one.<br\>
	 * Recalculates the provider for translateable parameter via <code>updateParamInfo</code>.
	 * @param _param the new array of parameter
	 * @see TranslatableString#updateParamInfo()
	 */
	public void setParam( Object[] _param )
	{
		param = _param;
		// Recomputes the indices so they match the new array. A null array leaves them null.
		updateParamInfo();
	}
	
	/**
	 * Set the new <code>Object</code> array for parameter overwriting the old one.<br\>
	 * @param _param the new array of parameter
	 * @param _translatableParamIndex indices of parameters which are instances of TranslatableString
	 */
	public void setParam( Object[] _param, int[] _translatableParamIndex )
	{
		param = _param;
		// Unlike setParam(Object[]), this does not recompute the indices, so the caller keeps them
		// consistent with the new array.
		translateableParam = _translatableParamIndex;
	}
	
	/**
	 * Provides the parameter (as just one big <code>Object</code> parameter array).
	 * 
	 * @return the array of all parameter of this <code>TranslatableString</code>.
	 */
	public Object[] getParam()
	{
		return param;
	}
	
	/**
	 * Provides the indices of the parameters which are instances of <code>TranslatableString</code>.
	 * 
	 * @return the indices of all translatable parameter of this <code>TranslatableString</code>.
	 */
	public int[] getTranslatableParamIndex()
	{
		return translateableParam;
	}
	
	/**
	 * add the new extra parameter
	 * 
	 * @param parameter the parameter to get added
	 */
	public void addParam( Object parameter )
	{
		// Each call copies the array into one a slot longer, so adding n parameters one at a time
		// copies O(n²) elements.
		if ( param == null )
		{
			param = new Object[1];
			param[0] = parameter;
		}
		else
		{
			Object oa[] = new Object[param.length + 1];
			System.arraycopy( param, 0, oa, 0, param.length );
			oa[param.length] = parameter;
			param = oa;
		}
		// The index is param.length - 1 taken after growing. Adding a TranslatableString to two
		// existing parameters records index 2.
		if (parameter instanceof TranslatableString)
		{
			if (translateableParam == null)
			{
				translateableParam = new int[1];
				translateableParam[0] = param.length - 1;
			}
			else
			{
				int ia[] = new int[translateableParam.length + 1];
				System.arraycopy( translateableParam, 0, ia, 0, translateableParam.length );
				ia[translateableParam.length] = param.length - 1;
				translateableParam = ia;
			}
		}
	}
	
	/**
     * Returns the string representation of this object.
     * The translation result depends from the current settings of <code>{@link Translator}</code> 
     * 
     * @return the translated Text of this <code>TranslatableString</code>
	 */
	public String toString()
	{
		// The result is the translated text, not the key. A missing bundle or key gives the marker
		// prefix followed by the key.
		return Translator.getTranslator().translate( this );
	}

	/**
	 * Recalculates the indices of all translateable parameter.
	 */
	private void updateParamInfo()
	{
		// Reset first so a null param leaves no stale indices. A non-null param without
		// TranslatableString entries gives an empty array, not null.
		translateableParam = null;
		if (param != null)
		{
			ArrayList al = new ArrayList();
			for (int i = 0; i < param.length; i++)
			{
				if (param[i] instanceof TranslatableString)
				{
				    al.add( new Integer( i ));
				}
			}
			translateableParam = new int[al.size()];
			for (int i = 0; i < al.size(); i++)
			{
				translateableParam[i] = ((Integer)al.get( i )).intValue();
			}
		}
	}
	
	/**
	 * Log complete content
	 */
	public void logContent(String prefix)
	{
		// The logger name is the class name with a leading dot.
		Category cat = Category.getInstance( "." + this.getClass().getName() );
		cat.debug(prefix+">>> -------- TranslatableString" );
		cat.debug(prefix+"Source             : " + this.source );
		cat.debug(prefix+"Key                : " + this.key );
		cat.debug(prefix+"Param#             : " + (param == null ? "0"  : Integer.toString( param.length ) ) );
		if (param != null)
		{
			cat.debug(prefix+"Parameters :");
			for (int i = 0 ; i < param.length ; i++)
			{
				// Printing a TranslatableString parameter calls its toString, which runs a
				// translation.
				cat.debug(prefix+"Param "+i+" :" + (param[i] == null ? "<null>" : param[i].toString()));
			}
		}
		cat.debug(prefix+"TranslatableParam# : " + (translateableParam == null ? "0" : Integer.toString( translateableParam.length )) );
		if (translateableParam != null)
		{
			StringBuffer sb = new StringBuffer(prefix);
			sb.append("Translatable parameter indices:");
			for (int i = 0 ; i < translateableParam.length ; i++)
			{
				sb.append(" ");
				sb.append(translateableParam[i]);
			}
			cat.debug(sb.toString());
		}
		cat.debug(prefix+"<<< -------- TranslatableString");
		cat.debug(prefix+"");
	}
}
