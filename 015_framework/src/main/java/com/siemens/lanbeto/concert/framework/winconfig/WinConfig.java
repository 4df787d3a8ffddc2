package com.siemens.lanbeto.concert.framework.winconfig;

import com.siemens.lanbeto.concert.framework.winconfig.xmlbind.XMLHeight;
import com.siemens.lanbeto.concert.framework.winconfig.xmlbind.XMLLastUser;
import com.siemens.lanbeto.concert.framework.winconfig.xmlbind.XMLLocationOnScreen;
import com.siemens.lanbeto.concert.framework.winconfig.xmlbind.XMLObject;
import com.siemens.lanbeto.concert.framework.winconfig.xmlbind.XMLSize;
import com.siemens.lanbeto.concert.framework.winconfig.xmlbind.XMLStyle;
import com.siemens.lanbeto.concert.framework.winconfig.xmlbind.XMLUser;
import com.siemens.lanbeto.concert.framework.winconfig.xmlbind.XMLWidth;
import com.siemens.lanbeto.concert.framework.winconfig.xmlbind.XMLWindowConfig;
import com.siemens.lanbeto.concert.framework.winconfig.xmlbind.XMLX;
import com.siemens.lanbeto.concert.framework.winconfig.xmlbind.XMLY;
import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.io.File;

import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * Diese Klasse verwaltet WindowConfigfiles fuer das System.
 * Um ein WindowConfigfile zu laden muss man loadWinConfig() mit dem vollstaendigen
 * Dateinamen aufrufen.
 */
public class WinConfig
{
	/** logger */
	private static Logger LOG = LoggerFactory.getLogger(WinConfig.class.getName());

	private static WinConfig instance = null;

	public static final String WINCFG_FILE = "wincfg.xml";

	private XMLWindowConfig xmlWindowConfig = null;

	/**
	 * Plain holder for stored bounds and extended state. All five values are set by the
	 * constructor, so the -1 defaults are never seen through it.
	 */
	public static class WinPos
	{
		private int x = -1;
		private int y = -1;
		private int width = -1;
		private int height = -1;
		private int style = -1;

		public WinPos(int x, int y, int width, int height, int style)
		{
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
			this.style = style;
		}

		public void setX(int x)
		{
			this.x = x;
		}

		public int getX()
		{
			return this.x;
		}

		public void setY(int y)
		{
			this.y = y;
		}

		public int getY()
		{
			return this.y;
		}

		public void setWidth(int width)
		{
			this.width = width;
		}

		public int getWidth()
		{
			return this.width;
		}

		public void setHeight(int height)
		{
			this.height = height;
		}

		public int getHeight()
		{
			return this.height;
		}

		public void setStyle(int style)
		{
			this.style = style;
		}

		public int getStyle()
		{
			return this.style;
		}
	}

	/**
	 * protected Constructor, don't call this directly
	 * use getWinConfig() or reloadWinConfig() if needed.
	 */
	protected WinConfig()
	{
		if (LOG.isDebugEnabled())
		{
			LOG.debug("WinConfig (1)"); //$NON-NLS-1$
		}
		// Constructing reads the config file and may merge and rename wincfg_toca.xml, so the
		// first getWinConfig call touches the disk.
		reset();
	}

	/**
	 * Return the WinConfig object the static variable instance
	 * 
	 * @return a WinConfig object from the instance.
	 * @see #reloadWinConfig()
	 */
	public static WinConfig getWinConfig()
	{
		LOG.debug("getWinConfig"); //$NON-NLS-1$
		if (instance == null)
		{
			LOG.debug("A New WinConfig instance are created"); //$NON-NLS-1$
			instance = new WinConfig();
		}
		return instance;
	}

	/**
	 * Returns a new WinConfig object
	 * 
	 * @return a new WinConfig object from the instance.
	 * @see #reloadWinConfig()
	 */
	public static WinConfig getNewWinConfig()
	{
		if (LOG.isDebugEnabled())
		{
			LOG.debug("getNewWinConfig"); //$NON-NLS-1$
		}
		// Replaces the shared instance. References obtained earlier keep their own tree, and saves
		// from either overwrite the same file.
		instance = new WinConfig();
		return instance;
	}

	public synchronized String getWinConfigFilePath(String winConfigFileName)
	{
		// ONLY FOR THE LOGGER
		if (LOG.isDebugEnabled())
		{
			LOG.debug("getWinConfigFilePath"); //$NON-NLS-1$
		}
		// Only the default file name goes through getWinConfigFileName and so honours the WinCfg
		// property. Any other name always lands in application.rootpath/cfg.
		if (winConfigFileName.equals(WINCFG_FILE))
		{
			return getWinConfigFileName();
		}
		// Like getWinConfigFileName, this needs application.rootpath set, or the StringBuffer
		// constructor throws NullPointerException.
		String javaHomeDir = System.getProperty("application.rootpath");
		StringBuffer winCfgPathBuf = new StringBuffer(javaHomeDir);
		winCfgPathBuf.append(File.separator);
		winCfgPathBuf.append("cfg"); //$NON-NLS-1$
		winCfgPathBuf.append(File.separator);
		winCfgPathBuf.append(winConfigFileName);
		// ONLY FOR THE LOGGER
		if (LOG.isDebugEnabled())
		{
			LOG.debug("WinConfigFileName = " + winCfgPathBuf.toString());
		}
		return winCfgPathBuf.toString();
	}

	/**
	 * Reloads the WinCfg - File and returns a boolean telling the
	 * user if it has worked properly.
	 * If the instance of the WinConfig does not exist or the load of
	 * the data does not work. The method return false else true;
	 * 
	 * @return a boolean saying if the reading has worked properly or not.
	 */
	public synchronized boolean reloadWinConfig()
	{
		// ONLY FOR THE LOGGER
		if (LOG.isDebugEnabled())
		{
			LOG.debug("reloadWinConfig"); //$NON-NLS-1$
		}
		// Only the static instance is checked. The file read is the default one, or the one named
		// by the WinCfg property.
		if (instance == null)
		{
			LOG.error("There is no instance of WinConfig for reloading "); //$NON-NLS-1$
			return false;
		}

		// get the filename from the setting or the default
		String winConfigFileName = getWinConfigFileName();
		// now load the filename
		return loadWinConfig(winConfigFileName);
	}

	/**
	 * loads the WinCfg - File with the parameter name and
	 * returns a boolean telling if the reading has worked properly or not.
	 * If the instance of the WinConfig does not exist or the load of
	 * the data does not work. The method return false else true;
	 * 
	 * @param winConfigFileName
	 *            the full file name with path
	 */
	public synchronized boolean loadWinConfig(String winConfigFileName)
	{
		// ONLY FOR THE LOGGER
		if (LOG.isDebugEnabled())
		{
			LOG.debug("loadWinConfig"); //$NON-NLS-1$
		}
		// This checks the static instance, not this object.
		if (instance != null)
		{
			try
			{
				// if read problems then delete an unparsable file
				// and start with a new windowconfig
				if (xmlWindowConfig.load(winConfigFileName) == false)
				{
					LOG.error("Cant read the configuration file with the name (" //$NON-NLS-1$
									+ winConfigFileName + ")"); //$NON-NLS-1$
					// A null DOM element means nothing was parsed, so the file is deleted. A
					// partly read file is kept on disk while the in-memory tree is still replaced
					// by an empty one.
					if (xmlWindowConfig.getDomElement() == null)
					{
						File winConfigFile = new File(winConfigFileName);
						winConfigFile.delete();
					}
					xmlWindowConfig = new XMLWindowConfig();
					return false;
				}
				return true;
			}
			// if any exception occured then delete the file
			catch (Exception e)
			{
				LOG.warn("Unecpected exception reading WinConfig, deleting file " + winConfigFileName);
				// On an exception the file is deleted but xmlWindowConfig keeps whatever it held
				// before the call.
				File winConfigFile = new File(winConfigFileName);
				winConfigFile.delete();
				return false;
			}
		}
		else
		{
			LOG.error("There is no instance of WinConfig for loading "); //$NON-NLS-1$
			return false;
		}
	}

	/**
	 * Saves the frame properties into the XmlBind - File
	 * 
	 * @param frame
	 *            the frame to save
	 * @param userId
	 *            the user which info should be saved
	 * @param frameClassifier
	 *            the uniquue id for the frame to save
	 * 
	 * @exception Exception
	 *                if writing the winCfg fails
	 */
	public synchronized void saveWinConfig(Component frame, String userId, String frameClassifier)
		throws Exception
	{
		// ONLY FOR THE LOGGER
		if (LOG.isDebugEnabled())
		{
			LOG.debug("saveWinConfig (1)"); //$NON-NLS-1$
		}
		
		XMLUser xmlUser = getXMLUser(userId);
		XMLObject xmlObject = getXMLObject(xmlUser, frameClassifier, true);
		
		XMLLocationOnScreen xmlLocationOnScreen = getXMLLocationOnScreen(xmlObject);
		XMLX xmlX = xmlLocationOnScreen.getFirstX(true);
    XMLY xmlY = xmlLocationOnScreen.getFirstY(true);
    XMLStyle xmlStyle = xmlLocationOnScreen.getFirstStyle(true);
    
		XMLSize xmlSize = getXMLSize(xmlObject);
    XMLWidth xmlWidth = xmlSize.getFirstWidth(true);
    XMLHeight xmlHeight = xmlSize.getFirstHeight(true);
    int style=0;
    // an iconified frame is stored as normal; the frame is set to normal so the bounds below are its normal bounds
    if (frame instanceof Frame) {
    		// The ICONIFIED bit (1) is never stored. A combined state such as
    		// ICONIFIED|MAXIMIZED_BOTH (1|6 = 7) is stored as 6.
    		style=((Frame)frame).getExtendedState();
    		style&=~Frame.ICONIFIED;
    		((Frame)frame).setExtendedState(Frame.NORMAL);
    }
    
      int x = frame.getX();
      int y = frame.getY();
      int width = frame.getWidth();
      int height = frame.getHeight();
      
      xmlX.setText(Integer.toString(x));
      xmlY.setText(Integer.toString(y));
      xmlWidth.setText(Integer.toString(width));
      xmlHeight.setText(Integer.toString(height));
      xmlStyle.setText(Integer.toString(style));
	
      // get the filename from the setting or the default
      String winConfigFileName = getWinConfigFileName();
      
    // now save the filename
    if (xmlWindowConfig.save(winConfigFileName) == false)
    {
      // The tree has already been updated at this point, so a failed save leaves memory and file
      // differing.
      throw new Exception("WinConfig: Cant save the " + WINCFG_FILE); //$NON-NLS-1$
    }
	}

	/**
	 * Save the user window element , given in parameter to given window config file.
	 * 
	 * @param element
	 *            , given element
	 * @param userId
	 *            , user Name
	 * @param winConfigFileName
	 *            as String
	 * @return true if successfull
	 */
	public synchronized boolean saveWinConfig(Element element, String userId, String winConfigFileName)
	{
		// ONLY FOR THE LOGGER
		if (LOG.isDebugEnabled())
		{
			LOG.debug("saveWinConfig (2)"); //$NON-NLS-1$
		}

		// work on the copy so if there are problems then the original is still intact
    Element copy = element.createCopy();
		// Das Attribut objectId des Elements wird als objectId im Winconfig benutzt.
		String objectId = copy.attribute("objectId").getValue();
		XMLUser xmlUser = getXMLUser(userId);
		XMLObject xmlObject = getXMLObject(xmlUser, objectId, true);
		Element objectElement = xmlObject.getDomElement();
		
		// clear both attribute and element list and add copy of given element
		objectElement.attributes().clear();
		objectElement.setAttributes(copy.attributes());
		objectElement.elements().clear();
		objectElement.setContent(copy.content());
		// append the objectId as our objectId in WinConfig -> any object child of any user can have an unique objectId within that 
		// user!
		xmlObject.setObjectId(objectId);
		// test it
		if (LOG.isDebugEnabled())
		{
			LOG.debug("UserElement ->  \r\n" + xmlUser.toFormatedString());
		}

		// The whole shared tree, not just this user, is written to the given file name rather than
		// to the default file.
		if (xmlWindowConfig.save(winConfigFileName) == false)
		{
			return false;
		}
		return true;
	}

	/**
	 * Reads all the parametros needed to create the window and return a WinPos object
	 * 
	 * @param userId
	 *            the user which info should be loaded
	 * @param frameClassifier
	 *            the uniquue id for the frame to load
	 * @return the winPos object.
	 */
	public synchronized WinPos getWinConfig(String userId, String frameClassifier)
	{
		XMLUser xmlUser = getXMLUser(userId);
		// Passing true means a lookup for an unknown classifier appends an empty object, and the
		// getFirst*(true) calls below append empty children. These are written to the file by the
		// next save. Their empty text makes parseInt throw, so the result is null.
		XMLObject xmlObject = getXMLObject(xmlUser, frameClassifier, true);
		if (xmlObject == null)
		{
			return null;
		}
		
		XMLLocationOnScreen xmlLocationOnScreen = xmlObject.getFirstLocationOnScreen(true);
		XMLSize xmlSize = getXMLSize(xmlObject);
		try
		{
			int x = Integer.parseInt(xmlLocationOnScreen.getFirstX(true).getText());
      		int y = Integer.parseInt(xmlLocationOnScreen.getFirstY(true).getText());
			int width = Integer.parseInt(xmlSize.getFirstWidth(true).getText());
			int height = Integer.parseInt(xmlSize.getFirstHeight(true).getText());
      int style = Integer.parseInt(xmlLocationOnScreen.getFirstStyle(true).getText());
			return new WinPos(x, y, width, height, style);
		}
		catch (Exception ex)
		{
			LOG.error("getWinConfig exception", ex); //$NON-NLS-1$
			return null;
		}
	}

	/**
	 * Reads all the parametros needed to create the window and set the parameters to the frame
	 * 
	 * @param frame
	 *            the frame to load
	 * @param userId
	 *            the user which info should be loaded
	 * @param frameClassifier
	 *            the uniquue id for the frame to load
	 * @return a boolean saying if the reading has worked properly or not.
	 */
	public synchronized boolean setWinConfig(Component frame, String userId, String frameClassifier)
	{
		// ONLY FOR THE LOGGER
		if (LOG.isDebugEnabled())
		{
			LOG.debug("setWinConfig"); //$NON-NLS-1$
		}
		XMLUser xmlUser = getXMLUser(userId);
		boolean information = false;
		// As in getWinConfig, a miss creates empty nodes in the tree. Their empty text then takes
		// the NumberFormatException path below.
		XMLObject xmlObject = getXMLObject(xmlUser, frameClassifier, true);
		if (xmlObject != null)
		{
			XMLLocationOnScreen xmlLocationOnScreen = getXMLLocationOnScreen(xmlObject);
      XMLX xmlX = xmlLocationOnScreen.getFirstX(true);
			XMLY xmlY = xmlLocationOnScreen.getFirstY(true);
			XMLStyle xmlStyle = xmlLocationOnScreen.getFirstStyle(true);
			XMLSize xmlSize = getXMLSize(xmlObject);
			XMLWidth xmlWidth = xmlSize.getFirstWidth(true);
			XMLHeight xmlHeigh = xmlSize.getFirstHeight(true);
			
				// test it
				if (LOG.isDebugEnabled())
				{
					LOG.debug("UserElement ->  \r\n" + xmlUser.toFormatedString());
				}
				int x = 0;
				int y = 0;
				int width = 0;
				int height = 0;
        int style = 0;
        try
				{
					// The result stays true only if all five values parse. Any missing or
					// non-numeric value replaces every one of them with the centered fallback.
					information = true;
					x = Integer.parseInt(xmlX.getText());
          y = Integer.parseInt(xmlY.getText());
          width = Integer.parseInt(xmlWidth.getText());
					height = Integer.parseInt(xmlHeigh.getText());
          style = Integer.parseInt(xmlStyle.getText());
				}
				catch (NumberFormatException nfe)
				{
					information = false;
					// if any error then just center the frame
					LOG.warn("If no information availible then center the frame"); //$NON-NLS-1$
					if (LOG.isDebugEnabled())
					{
						LOG.debug("setWinConfig : NumberFormatException: ", nfe); //$NON-NLS-1$
					}
					Dimension scrnSize = Toolkit.getDefaultToolkit().getScreenSize();
					Dimension dlgSize = frame.getSize();
					if (dlgSize.height > (scrnSize.height))
					{
						// limit the frame to the screen size
						dlgSize.height = scrnSize.height;
					}
					if (dlgSize.width > (scrnSize.width))
					{
						// limit the frame to the screen size
						dlgSize.width = scrnSize.width;
					}

					// Centering example: a 1920x1080 screen and an 800x600 frame give x=560,
					// y=240. A 2000 wide frame is first clamped to 1920, which gives x=0.
					x = (scrnSize.width - dlgSize.width) / 2;
          y = (scrnSize.height - dlgSize.height) / 2;
          width = dlgSize.width;
          height = dlgSize.height;
          if (frame instanceof Frame) {
            style = Frame.NORMAL;
          }
				}
				// ONLY FOR THE LOGGER
				if (LOG.isDebugEnabled())
				{
					LOG.debug("Set frame settings of the frame " + frameClassifier + " for userId " + userId); //$NON-NLS-1$
					LOG.debug("Set frame settings of the frame " + frameClassifier + " x      " + x); //$NON-NLS-1$
					LOG.debug("Set frame settings of the frame " + frameClassifier + " y      " + y); //$NON-NLS-1$
					LOG.debug("Set frame settings of the frame " + frameClassifier + " width  " + width); //$NON-NLS-1$
					LOG.debug("Set frame settings of the frame " + frameClassifier + " height " + height); //$NON-NLS-1$
          LOG.debug("Set frame settings of the frame " + frameClassifier + " style  " + style); //$NON-NLS-1$
				}
        
				frame.setLocation(x, y);
				frame.setSize(width, height);
        // The extended state is applied after location and size, so the stored bounds become the
        // normal bounds and a stored style of 6 (MAXIMIZED_BOTH) maximizes over them.
        if (frame instanceof Frame)
          ((Frame)frame).setExtendedState(style);
			}
		return information;
	}

	/**
	 * delete all subelement from the user node
	 * 
	 * @param userId
	 *            the user which info should be deleted
	 */
	public synchronized void clearUserElements(String userId)
	{
		// ONLY FOR THE LOGGER
		if (LOG.isDebugEnabled())
		{
			LOG.debug("clearUserElements userId=" + userId);
		}
		XMLUser xmlUser = getXMLUser(userId);
		// Changes only the in-memory tree. The file reflects this only after the next save.
		xmlUser.deleteChilds();
	}

	/**
	 * Saves an element into the WindowConfig
	 * under the key taken from the objectId attribute of the element itself,
	 * unlike saveElement(Element, String, String) which takes the key as parameter
	 * 
	 * @param element
	 *            Element to save under that user
	 * @param userId
	 *            user which info should be saved
	 * @return true if saving was successfull
	 */
	public synchronized boolean saveElement(Element element, String userId)
	{
		if (LOG.isDebugEnabled())
		{
			LOG.debug("saveElement userId=" + userId);
		}
		// work on the copy so if there are problems then the original is still intact
		Element copy = element.createCopy();
		// Das Attribut objectId des Elements wird als objectId im Winconfig benutzt.
		String objectId = copy.attribute("objectId").getValue();
		// This copies a second time inside saveElement(Element, String, String). The element must
		// have an objectId attribute, or attribute() returns null and getValue throws.
		return saveElement(copy, userId, objectId);
	}

	/**
	 * Saves an element into the WindowConfig
	 * under the key given as the last parameter
	 * 
	 * caution : this key should be unique within a user.
	 * 
	 * @param element
	 *            Element to save under that user
	 * @param userId
	 *            user which info should be saved
	 * @param key
	 *            the unique key under which that object has to be saved
	 * @return true if saving was successfull
	 */
	public synchronized boolean saveElement(Element element, String userId, String key)
	{
		if (LOG.isDebugEnabled())
		{
			LOG.debug("saveElement userId=" + userId + " key=" + key);
		}
		if (userId == null || userId.length() == 0)
		{
			LOG.error("saveElement invalid userid=" + userId);
			return false;
		}
		XMLUser xmlUser = getXMLUser(userId);
		XMLObject xmlObject = getXMLObject(xmlUser, key, true);
		// first clear this node
		xmlObject.clear();
		// work on the copy so if there are problems then the original is still intact
		XmlBindBase copy = new XmlBindBase(element.createCopy());
		// the objectId and configType attributes of the element are not stored
		copy.deleteAttribute("objectId");
		// objectId and configType are dropped from the stored copy. The key set below becomes the
		// objectId, so loadElement returns an element carrying the key and no configType.
		copy.deleteAttribute("configType");
		// this is our objectId inside our WindowConfig's tree !
		xmlObject.setObjectId(key);
		// now setting all the content of the copy into our XMLObject
		xmlObject.getDomElement().setContent(copy.getDomElement().content());
		// and last adding the remaining attributes of the copy
		xmlObject.getDomElement().appendAttributes(copy.getDomElement());
		// test it
		if (LOG.isDebugEnabled())
		{
			LOG.debug("UserElement ->  \r\n" + xmlUser.toFormatedString());
		}

		// get the filename from the setting or the default
		String winConfigFileName = getWinConfigFileName();
		// now save the filename
		if (xmlWindowConfig.save(winConfigFileName) == false)
		{
			return false;
		}
		return true;
	}

	/**
	 * Loads an element saved under the given key of the user.
	 * !!! caution: you have to compute the key yourself
	 * 
	 * @param element
	 *            to be used as a refernece. Which will be filled with saved data from repository
	 * @param userId
	 *            for which the element to be fetched
	 * @param key
	 *            which must be the same as passed in @see saveElement(Element, String, String)
	 * @return true if the element was found and loaded, false otherwise
	 */
	public synchronized boolean loadElement(Element element, String userId, String key)
	{
		if (LOG.isDebugEnabled())
		{
			LOG.debug("loadElement userId=" + userId + " key=" + key);
		}
		if (userId == null || userId.length() == 0)
		{
			LOG.error("loadElement invalid userid=" + userId);
			return false;
		}
		XMLUser xmlUser = getXMLUser(userId);
		// false means a missing key creates no object. The user, however, is still appended by
		// getXMLUser.
		XMLObject xmlObject = getXMLObject(xmlUser, key, false);

		// test it
		if (LOG.isDebugEnabled())
		{
			LOG.debug("UserElement ->  \r\n" + xmlUser.toFormatedString());
		}
		if (xmlObject != null)
		{
			Element objectElement = xmlObject.getDomElement();
			if (objectElement != null)
			{
				// work on the copy so if there are problems then the original is still intact
				Element copy = objectElement.createCopy();
				// clear both attribute and element list and add copy of given element
				element.attributes().clear();
				element.setAttributes(copy.attributes());
				element.elements().clear();
				element.setContent(copy.content());
				return true;
			}
			else
				return false;
		}
		else
			return false;
	}

	/**
	 * fills the given element with a copy of the entire user element
	 * 
	 * @param userElement
	 * @param userId
	 * @return true if the user element was copied
	 */
	public synchronized boolean getUserElement(Element userElement, String userId)
	{
		// ONLY FOR THE LOGGER
		if (LOG.isDebugEnabled())
		{
			LOG.debug("getUserElement userId = " + userId);
		}
		// An unknown user is appended first, so an empty user element is copied and true is
		// returned.
		XMLUser xmlUser = getXMLUser(userId);
		// test it
		if (LOG.isDebugEnabled())
		{
			LOG.debug("UserElement ->  \r\n" + xmlUser.toFormatedString());
		}
		Element objectElement = xmlUser.getDomElement();
		if (objectElement != null)
		{
			Element copy = objectElement.createCopy();
			userElement.attributes().clear();
			userElement.setAttributes(copy.attributes());
			userElement.elements().clear();
			userElement.setContent(copy.content());
			return true;
		}
		else
			return false;
	}

	/**
	 * sets the entire user element; only makes sure that the user exists,
	 * the given element is not used yet
	 * 
	 * @param userElement
	 *            the element to set
	 * @param userId
	 * @return always true
	 */
	public synchronized boolean setUserElement(Element userElement, String userId)
	{
		// ONLY FOR THE LOGGER
		if (LOG.isDebugEnabled())
		{
			LOG.debug("setUserElement userId = " + userId);
		}
		// Only ensures the user node exists in memory. userElement is ignored and nothing is
		// saved.
		getXMLUser(userId);
		// still under construction
		return true;
	}

	public synchronized String getLastUser()
	{
		LOG.debug("getLastUser");
		// The asXML argument is built on every call, even when debug logging is off.
		LOG.debug("xmlWindowConfig : " + xmlWindowConfig.getDomElement().asXML());
		XMLLastUser xmlLastUser = xmlWindowConfig.getFirstLastUser(false);
		String lastUser=null;
		// Returns null when no lastUser node exists. With false, no node is created here.
		if (xmlLastUser != null && !xmlLastUser.isNull())
		{
			lastUser = xmlLastUser.getUserId();
		}
		return lastUser;
	}

	public synchronized boolean setLastUser(String userId)
	{
		// ONLY FOR THE LOGGER
		if (LOG.isDebugEnabled())
		{
			LOG.debug("setLastUser");
		}
		// Creates the lastUser node if it is missing, then writes the whole tree to the default
		// file.
		XMLLastUser xmlLastUser = xmlWindowConfig.getFirstLastUser(true);
		xmlLastUser.setUserId(userId);
		// test it
		if (LOG.isDebugEnabled())
		{
			LOG.debug("XMLWindowConfigElement ->  \r\n" + xmlWindowConfig.toFormatedString());
		}

		// get the filename from the setting or the default
		String winConfigFileName = getWinConfigFileName();
		// now save the filename
		return xmlWindowConfig.save(winConfigFileName);
	}

	/**
	 * resets the window config by reading the WinCfg - File, if available,
	 * and merges a wincfg_toca.xml into it, which is renamed to wincfg_toca.xml.bak afterwards.
	 */
	protected synchronized void reset()
	{
		// ONLY FOR THE LOGGER
		LOG.debug("reset"); //$NON-NLS-1$
		// get the filename from the setting or the default
		String winConfigFile = getWinConfigFileName();
		// The tree is replaced before loading. An unreadable file falls back to an empty tree and
		// is left on disk, unlike in loadWinConfig.
		xmlWindowConfig = new XMLWindowConfig();
		if (checkSettingFile(winConfigFile))
		{
			// if read problems then start with a new windowconfig
			if (xmlWindowConfig.load(winConfigFile) == false)
			{
				LOG.error("Cant read the configuration file with the name (" + winConfigFile + ")");
				xmlWindowConfig = new XMLWindowConfig();
			}
		}
		else
		{
			LOG.debug("No WinCfg.xml file available create a new one");
		}
    // The toca file is always resolved under application.rootpath/cfg, even when the WinCfg
    // property moves the main file elsewhere.
    File tocaConfigFile = new File(getWinConfigFilePath("wincfg_toca.xml"));
		XMLWindowConfig xmlTocaWindowConfig = new XMLWindowConfig();
    if (tocaConfigFile.exists() && xmlTocaWindowConfig.load(tocaConfigFile.getPath())) {
			LOG.info("merge "+tocaConfigFile+" to "+winConfigFile);
			// add only users and objects that are not yet present
			for(XMLUser xmlTocaUser : xmlTocaWindowConfig.getAllUser()) {
				String userId = xmlTocaUser.getUserId();
				XMLUser xmlUser = xmlWindowConfig.findUser("userId", userId);
				if(xmlUser == null || xmlUser.isNull()) {
					xmlUser = xmlWindowConfig.appendUser();
					xmlUser.setUserId(userId);
				}
				for(XMLObject xmlTocaObject : xmlTocaUser.getAllObject()) {
					String objectId = xmlTocaObject.getObjectId();
					XMLObject xmlObject = xmlUser.findObject("objectId", objectId);
					if(xmlObject == null || xmlObject.isNull()) {
						xmlUser.appendChild(xmlTocaObject);
					}
				}
			}
			// The merged tree is written before the toca file is renamed. If the rename fails, the
			// next reset merges again but adds nothing, because existing entries are kept.
			xmlWindowConfig.save(winConfigFile);
      File bakTocaConfigFile = new File(getWinConfigFilePath("wincfg_toca.xml.bak"));
      if (bakTocaConfigFile.exists()) {
        if (!bakTocaConfigFile.delete()) {
          LOG.error("reset can't delete file "+bakTocaConfigFile);
        }
      }
      if (!tocaConfigFile.renameTo(bakTocaConfigFile)) {
        LOG.error("reset can't rename file "+tocaConfigFile+" to "+bakTocaConfigFile);
      }
    }
	}

	/**
	 * Computes the WinCfgFileName
	 * 
	 * @return the winCfgFileName
	 */
	private String getWinConfigFileName()
	{
		// ONLY FOR THE LOGGER
		LOG.debug("getWinConfigFileName"); //$NON-NLS-1$

		// the system property WinCfg overrides the default path
		String winCfg = System.getProperty("WinCfg");
		// The WinCfg property overrides the default path. Missing parent directories are created.
		// A failure is only logged and the path is returned anyway. A bare file name has no parent
		// and resolves against the working directory.
		if (winCfg != null)
		{
			File winCfgFile = new File(winCfg);
			if (winCfgFile.getParentFile() != null && !winCfgFile.getParentFile().exists() && !winCfgFile.getParentFile().mkdirs())
			{
				LOG.error("getWinConfigFileName can't create directory "+winCfgFile.getParentFile());
			}
			return winCfgFile.getPath();
		}
		// application.rootpath must be set. StringBuffer(String) throws NullPointerException for
		// null. Example: rootpath /opt/app gives /opt/app/cfg/wincfg.xml when the separator is
		// '/'.
		String javaHomeDir = System.getProperty("application.rootpath");
		StringBuffer winCfgPathBuf = new StringBuffer(javaHomeDir);
		winCfgPathBuf.append(File.separator);
		winCfgPathBuf.append("cfg"); //$NON-NLS-1$
		winCfgPathBuf.append(File.separator);
		winCfgPathBuf.append(WINCFG_FILE);
		// ONLY FOR THE LOGGER
		LOG.debug("WinConfigFileName = " + winCfgPathBuf.toString());
		return winCfgPathBuf.toString();
	}

	/**
	 * 
	 * reads the user from the windowconfig at the user where the id is the same as the user id.
	 * if the user not existed then create it.
	 * 
	 * @param userId
	 *            an user id as string
	 * @return return the user objekt, null for an invalid user id
	 */
	private XMLUser getXMLUser(String userId)
	{
		// ONLY FOR THE LOGGER
		if (LOG.isDebugEnabled())
		{
			LOG.debug("getXMLUser"); //$NON-NLS-1$
		}

		// Callers that pass the result straight on (saveWinConfig, getWinConfig, setWinConfig,
		// getUserElement, clearUserElements) need a non-empty userId. Otherwise the null user is
		// dereferenced. A user missing from the tree is appended but not saved here.
		if (userId == null || userId.length() == 0)
		{
			LOG.error("getXMLUser invalid userid=" + userId);
			return null;
		}

		XMLUser xmlUser = xmlWindowConfig.findUser("userId", userId); //$NON-NLS-1$
		if (xmlUser == null)
		{
			xmlUser = xmlWindowConfig.appendUser();
			xmlUser.setUserId(userId);
		}
		return xmlUser;
	}

	/**
	 * reads the objekt from the user where the id is the same as the objekt id,
	 * that come in parameter as String.
	 * 
	 * @param xmlUser
	 *            the user objekt
	 * @param objectId
	 *            an object id as String
	 * @param createIfNull
	 *            if the object from where we want to search does not exist, we
	 *            create it
	 * @return the xml object from the xml user
	 */
	private XMLObject getXMLObject(XMLUser xmlUser, String objectId, boolean createIfNull)
	{
		// ONLY FOR THE LOGGER
		if (LOG.isDebugEnabled())
		{
			LOG.debug("getXMLObject"); //$NON-NLS-1$
		}
		// Only the first object with a matching objectId is used. Later duplicates are never seen.
		// Null is returned only when getAllObject returns null, and even createIfNull cannot add
		// an object then.
		XMLObject[] xmlObjects = xmlUser.getAllObject();
		XMLObject xmlObject = null;
		if (xmlObjects != null)
		{
			int count = 0;
			int size = xmlObjects.length;
			for(int i=0; i<size; i++)
			{
				XMLObject tempObject = xmlObjects[i];
				String tempObjectId = tempObject.getObjectId();
				if (tempObjectId != null && tempObjectId.equals(objectId))
				{
					count++;
					xmlObject = tempObject;
					break;
				}
			}
			// count is only ever 0 or 1 because of the break above.
			if (count == 0 && createIfNull)
			{
				xmlObject = xmlUser.appendObject();
				xmlObject.setObjectId(objectId);
			}
		}
		return xmlObject;
	}

	/**
	 * return the xml location on screen from the xml object.
	 * 
	 * @param xmlObject
	 *            the xml object where the xml location on screen should be in.
	 * @return the xml location on screen.
	 */
	private XMLLocationOnScreen getXMLLocationOnScreen(XMLObject xmlObject)
	{
		if (LOG.isDebugEnabled())
		{
			LOG.debug("XMLLocationOnScreen"); //$NON-NLS-1$
		}
		return xmlObject.getFirstLocationOnScreen(true);
	}

	/**
	 * return the xml size object from the xml object
	 * 
	 * @param xmlObject
	 *            the object where the size in object should be in.
	 * @return the xml size.
	 */
	private XMLSize getXMLSize(XMLObject xmlObject)
	{
		// ONLY FOR THE LOGGER
		if (LOG.isDebugEnabled())
		{
			LOG.debug("getXMLSize"); //$NON-NLS-1$
		}
		return xmlObject.getFirstSize(true);
	}

	/**
	 * returns true if the setting file exist
	 * 
	 * @param settingFilePath
	 *            the path of the setting file
	 * @return true if the settings file is available.
	 */
	private boolean checkSettingFile(String settingFilePath)
	{
		// ONLY FOR THE LOGGER
		if (LOG.isDebugEnabled())
		{
			LOG.debug("checkSettingFilePath"); //$NON-NLS-1$
		}
		File settingFilePathObj = new File(settingFilePath);
		// A directory at this path counts as no file.
		return settingFilePathObj.exists() && settingFilePathObj.isFile();
	}

}
