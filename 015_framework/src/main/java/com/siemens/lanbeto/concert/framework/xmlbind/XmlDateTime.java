package com.siemens.lanbeto.concert.framework.xmlbind;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.Vector;

/**
 * Date/Time class for xml.
 */
public class XmlDateTime
{
	private final static PrintfFormat FORMAT2I = new PrintfFormat("%02i");
	private final static PrintfFormat FORMAT3I = new PrintfFormat("%03i");
    private final static PrintfFormat FORMAT4I = new PrintfFormat("%04i");
	/**
	 * A positive offset gets a literal plus sign. A negative value carries its own minus sign,
	 * which is why this pattern is three wide.
	 */
	private final static PrintfFormat FORMAT_POSOFF = new PrintfFormat("+%02i:00");
	private final static PrintfFormat FORMAT_NEGOFF = new PrintfFormat("%03i:00");

    // Flags for setDate ******************************************************

    /**
     * Flag for Time
     */
    public static final int E_TIME = 0;

	/**
	 * Flag for Date
	 */
	public static final int E_DATE = 1;

    /**
     * Flag for Date and Time
     */
    public static final int E_DATETIME = 2;

    /**
     * No flag. Only used for initialisation
     */
    public static final int E_UNDEF = 3;

	/**
	 * Flag for Time with milli seconds
	 */
	public static final int E_TIME_MS = 4;

    /**
     * Flag for Date and Time with milli seconds
     */
    public static final int E_DATETIME_MS = 5;

	// Private attributes *****************************************************

    /**
     * flag for not set values
     */
    private static final int NOTHING = 0;

	/**
	 * flag for int values
	 */
	private static final int INT = 1;

	/**
	 * flag for char values
	 */
	private static final int CHAR = 2;

	/**
	 * flag for other values
	 */
	private static final int OTHER = 3;

    /**
     * Field for Year.
     */
    private int year;

	/**
	 * Field for Month;
	 */
	private int month;

	/**
	 * Day in Month
	 */
	private int day;

	/**
	 * Hour in Day
	 */
	private int hour;

	/**
	 * minute in Hour
	 */
	private int minute;

	/**
	 * second in minute
	 */
	private int second;

	/**
	 * milli second in Second
	 */
	private int millis;

	/**
	 * hourOffset from GMT
	 */
	private int hourOffset;

	/**
	 * dataType of Date
	 */
	private int dataType = E_UNDEF;





	// Constructors ***********************************************************

    /**
     * Constructor. Sets fields with Date and flag.
     *
     * @param date  Date which will be contained in this XmlDateTime
     * @param dateTimeType  flag to set wich type of Time or Date is used.
     */
    public XmlDateTime(Date date,int dateTimeType)
    {
    	setDate(date,dateTimeType);
    }

    /**
	 * Constructor sets fields from XmlDateTime.date and XmlDateTime.time.
	 *
	 * @param date  XMLDateTime which contains date.
	 * @param time  XMLDateTime which contains time.
	 */
	public XmlDateTime(XmlDateTime date,XmlDateTime time)
	{
		// If either part is undefined, its toString is null, the text becomes "null" and parse
		// leaves this object E_UNDEF. A time with an offset or milliseconds is read by the
		// matching full pattern.
		String dateTimeString = date.toString() + "T" + time.toString();
		parse(dateTimeString);
	}

    /**
     * Default Constructor. Sets nothing.
     */
    public XmlDateTime()
    {
    	dataType = E_UNDEF;
    	toNull();
    }

    /**
     * Constructor sets field by parsing text String.
     *
     * @param dateTimeString  String which will be parsed.
     */
    public XmlDateTime(String dateTimeString)
    {
        //parse String
   		parse(dateTimeString);
    }

	/**
	 * parses String and sets fields.
	 *
	 * @param text String which will be parsed.
	 */
    public void parse(String text)
    {
		// Patterns are tried from longest to shortest, and the first that yields the expected
		// count wins. The order matters because myScanf ignores text past the end of the pattern.
		// So "####-##-##" would also accept a full date-time, and "##:##" any time with seconds.
		// Text that matches nothing, including null, leaves the object E_UNDEF with all fields
		// zero.
		Vector var;

        // set all to default
        this.toNull();

    // look if String contains a complete date time
     //zzzz-xx-xxTxx:xx:xx+xx:00
		var = myScanf(text,"####-##-##T##:##:##+##:00");

		// Only whole-hour offsets are kept; the two minute digits of the offset are not stored.
		if(var.size() == 7)
		{
			year 			= ((Integer)var.get(0)).intValue();
			month			= ((Integer)var.get(1)).intValue();
			day 			= ((Integer)var.get(2)).intValue();
			hour			= ((Integer)var.get(3)).intValue();
			minute  	    = ((Integer)var.get(4)).intValue();
			second          = ((Integer)var.get(5)).intValue();
			hourOffset      = ((Integer)var.get(6)).intValue();
            dataType            = E_DATETIME;
			return;
		}
     //zzzz-xx-xxTxx:xx:xx-xx:00
		var = myScanf(text,"####-##-##T##:##:##-##:00");

		if(var.size() == 7)
		{
			year 			= ((Integer)var.get(0)).intValue();
			month			= ((Integer)var.get(1)).intValue();
			day 			= ((Integer)var.get(2)).intValue();
			hour			= ((Integer)var.get(3)).intValue();
			minute  	    = ((Integer)var.get(4)).intValue();
			second          = ((Integer)var.get(5)).intValue();
			hourOffset      = ((Integer)var.get(6)).intValue();
            dataType            = E_DATETIME;
            // The digits after '-' are read unsigned, so "-02:00" gives hourOffset -2.
            hourOffset *= -1;
            return;
		}

	 //zzzz-xx-xxTxx:xx:xx.yyy
			var = myScanf(text,"####-##-##T##:##:##.###");

			// A whole-hour offset written after three millisecond digits is kept; other trailing
			// text is ignored. Fewer than three digits are taken as they stand: a final ".5" gives millis 5,
			// not 500.
			if(var.size() == 7)
			{
				year 				= ((Integer)var.get(0)).intValue();
				month				= ((Integer)var.get(1)).intValue();
				day 				= ((Integer)var.get(2)).intValue();
				hour				= ((Integer)var.get(3)).intValue();
				minute  	    	= ((Integer)var.get(4)).intValue();
				second          	= ((Integer)var.get(5)).intValue();
				millis          	= ((Integer)var.get(6)).intValue();
				Vector off = myScanf(text,"####-##-##T##:##:##.###+##:00");
				if(off.size() == 8) hourOffset = ((Integer)off.get(7)).intValue();
				off = myScanf(text,"####-##-##T##:##:##.###-##:00");
				if(off.size() == 8) hourOffset = -((Integer)off.get(7)).intValue();
				dataType            = E_DATETIME_MS;
				return;
			}

     //zzzz-xx-xxTxx:xx:xx
   	    var = myScanf(text,"####-##-##T##:##:##");
        if(var.size() == 6)
   		{
   			year 			= ((Integer)var.get(0)).intValue();
   			month			= ((Integer)var.get(1)).intValue();
   			day 			= ((Integer)var.get(2)).intValue();
   			hour			= ((Integer)var.get(3)).intValue();
   			minute  	    = ((Integer)var.get(4)).intValue();
   			second          = ((Integer)var.get(5)).intValue();
            dataType            = E_DATETIME;
   			return;
   		}


      //zzzz-xx-xx
   		var = myScanf(text,"####-##-##");
        // Also takes date-times whose time part failed every pattern above. For example,
        // "2020-01-02T3:04" keeps only the date.
        if(var.size() == 3)
        {
            year            = ((Integer)var.get(0)).intValue();
            month           = ((Integer)var.get(1)).intValue();
            day             = ((Integer)var.get(2)).intValue();
            dataType            = E_DATE;
            return;
    	}

       //xx:xx:xx+xx:00
		var = myScanf(text,"##:##:##+##:00");

		if(var.size() == 4)
		{
			hour			= ((Integer)var.get(0)).intValue();
			minute  	    = ((Integer)var.get(1)).intValue();
			second          = ((Integer)var.get(2)).intValue();
			hourOffset      = ((Integer)var.get(3)).intValue();
            dataType            = E_TIME;
			return;
		}


     //xx:xx:xx-xx:00
		var = myScanf(text,"##:##:##-##:00");

		if(var.size() == 4)
		{
			hour			= ((Integer)var.get(0)).intValue();
			minute  	    = ((Integer)var.get(1)).intValue();
			second          = ((Integer)var.get(2)).intValue();
			hourOffset      = ((Integer)var.get(3)).intValue();
            dataType            = E_TIME;
            hourOffset *= -1;
            return;
		}

		 
		 //xx:xx:xx.yyy 
				var = myScanf(text,"##:##:##.###");

				if(var.size() == 4)
				{
					hour				= ((Integer)var.get(0)).intValue();
					minute  	    	= ((Integer)var.get(1)).intValue();
					second          	= ((Integer)var.get(2)).intValue();
					millis          	= ((Integer)var.get(3)).intValue();
					dataType            = E_TIME_MS;
					return;
				}

       //xx:xx:xx
        var = myScanf(text,"##:##:##");

		if(var.size() == 3)
		{
			hour			= ((Integer)var.get(0)).intValue();
			minute  	    = ((Integer)var.get(1)).intValue();
			second          = ((Integer)var.get(2)).intValue();
            dataType            = E_TIME;
			return;
		}
      //xx:xx
         var = myScanf(text,"##:##");

		if(var.size() == 2)
		{
			hour			= ((Integer)var.get(0)).intValue();
			minute  	    = ((Integer)var.get(1)).intValue();
            dataType            = E_TIME;
			return;
		}

    }

	/**
	 * Returns a text String.
	 *
	 * @return a String of dateTime as text string
	 */
	public String toString()
	{
		String retVal = null;

        // E_UNDEF and any unknown type give null.
        switch (dataType)
        {
            case E_TIME:

            case E_TIME_MS:
                retVal = toTimeString();
                break;

            case E_DATETIME:
            case E_DATETIME_MS:
                retVal = toDateTimeString();
                break;

			case E_DATE:
                retVal = toDateString();
                break;
        }

        return retVal;
	}

    /**
     * Returns the date as string in ISO format
     * @return the date as string in ISO format
     */
    public String toDateString()
    {
    	if ((dataType != E_DATE) && (dataType != E_DATETIME) && (dataType != E_DATETIME_MS))
    	{
    		return null;
    	}
        return FORMAT4I.sprintf(year) + "-" + FORMAT2I.sprintf(month) + "-" + FORMAT2I.sprintf(day);
    }

    /**
     * Returns the time as string in ISO-format
     * @return the time as string in ISO-format
     */
    public String toTimeString()
    {
    	if ((dataType != E_TIME) && (dataType != E_DATETIME) && (dataType != E_TIME_MS) && (dataType != E_DATETIME_MS))
    	{
    		return null;
    	}
		String retVal = FORMAT2I.sprintf(hour) + ":" + FORMAT2I.sprintf(minute) + ":" + FORMAT2I.sprintf(second);
		// For date-time types only the time part is returned, still with its offset.
		if ((dataType == E_TIME_MS) || (dataType == E_DATETIME_MS))
		{
			retVal += "." + FORMAT3I.sprintf(millis);
		}
		// A zero offset adds no suffix, so an explicit zero offset and an unset one print the
		// same.
		if(hourOffset > 0)
		{
			retVal += FORMAT_POSOFF.sprintf(hourOffset);
		}
		else if(hourOffset < 0)
		{
			retVal += FORMAT_NEGOFF.sprintf(hourOffset);
		}
        return retVal;
    }
    
    /**
     * Returns the date and time as string in ISO-format
     * @return the date and time as string in ISO-format
     */
    public String toDateTimeString()
    {
    	if ((dataType != E_DATETIME) && (dataType != E_DATETIME_MS))
    	{
    		return null;
    	}
    	String retVal;
		//synchronize ensures that parallel Threads won't damage the formats.
		synchronized (FORMAT2I)
		{
			retVal = FORMAT4I.sprintf(year) + "-" + FORMAT2I.sprintf(month) + "-" + FORMAT2I.sprintf(day) +
						"T" + FORMAT2I.sprintf(hour) + ":" + FORMAT2I.sprintf(minute) + ":" + FORMAT2I.sprintf(second);
			if(dataType == E_DATETIME_MS)
			{
				retVal += "." + FORMAT3I.sprintf(millis);
			}
			if(hourOffset > 0)
			{
				retVal += FORMAT_POSOFF.sprintf(hourOffset);
			}
			else if(hourOffset < 0)
			{
				retVal += FORMAT_NEGOFF.sprintf(hourOffset);
			}
		}
        return retVal;
    }

    /**
     * Returns a readable date/time string<p>
     *
     * @return the generated date and format
     */
    public String toFormatedDateTimeString()
    {
    	if ((dataType != E_DATETIME) && (dataType != E_DATETIME_MS))
    	{
    		return null;
    	}
        // Uses the default locale and time zone. getDate has already taken any stored offset into
        // account.
        DateFormat timeFormat = DateFormat.getDateTimeInstance();
        return(timeFormat.format(getDate()));

    }

	/**
	 * Returns <code>true</code> if this object contains valid date/time,
     * <code>false</code> otherwise.
     *
     * @return <code>true</code> if this object contains valid date/time,
     * <code>false</code> otherwise
	 */
	public boolean isValid()
	{
		return (dataType != E_UNDEF);
	}

    // Get / Set public Methods ***********************************************

    // Some set Methods *******************************************************

    /**
    * Sets Date.
     *
     * @param year  the year
     * @param month  the month
     * @param day  the day
    */
    public void setDate(int year,int month,int day)
    {
        // Unlike the other setters, this one does not call toNull. Time fields and offset keep
        // their values, but nothing reads them while the type is E_DATE.
        dataType = E_DATE;
        this.year  = year;
        this.month = month;
        this.day   = day;
    }

	/**
	 * Sets Time, which contains no milli seconds.
 	 *
 	 * @param hour  the hour
 	 * @param minute  the minute
 	 * @param second  the second
	 */
	public void setTime(int hour, int minute,int second)
	{
		// toNull also clears hourOffset, here and in the other time setters. So setLocalTime or
		// setHourOffset must be called after them, not before.
		toNull(); //to delete former Date
		dataType = E_TIME;
		this.hour   = hour;
		this.minute = minute;
		this.second = second;
	}

    /**
     * Sets Time, which contains milli seconds.
     *
     * @param hour  the hour
     * @param minute  the minute
     * @param second  the second
     * @param millis the millisecond
     */
    public void setTime(int hour, int minute,int second, int millis)
    {
        toNull(); //to delete former Date
        dataType = E_TIME_MS;
        this.hour   = hour;
        this.minute = minute;
        this.second = second;
        this.millis = millis;
    }

    /**
     * Sets Date and Time.
     * 
     * @param year  the year
     * @param month  the month
     * @param day  the day
     * @param hour  the hour
     * @param minute  the minute
     * @param second  the second
     */
    public void setDateTime(int year,int month,int day,
					  int hour,int minute,int second)
    {
        toNull(); //to delete former Date
        dataType = E_DATETIME;
        this.year  = year;
        this.month = month;
        this.day   = day;
        this.hour   = hour;
        this.minute = minute;
        this.second = second;
	}
    
    /**
     * Sets Date and Time.
     *
     * @param year  the year
     * @param month  the month
     * @param day  the day
     * @param hour  the hour
     * @param minute  the minute
     * @param second  the second
     * @param millis the millisecond
     */
    public void setDateTime(int year,int month,int day,
						  int hour,int minute,int second, int millis)
    {
        toNull(); //to delete former Date
        dataType = E_DATETIME_MS;
        this.year  = year;
        this.month = month;
        this.day   = day;
        this.hour   = hour;
        this.minute = minute;
        this.second = second;
        this.millis = millis;
	}

    /**
    * Sets Local Time(offSet to UTC)
     *
     * @param offSet  offset to UTC in hours
    */
    public void setLocalTime(int offSet)
    {
      hourOffset = offSet;
    }


   /**
    * Sets fields from Date.
    * @param date  the Date.
    * @param dateTimeType  which attributes shell be set.
    */
	public void setDate(Date date,int dateTimeType)
	  {
         // Fields come from a calendar in the default time zone, and the offset stays 0. A type
         // not handled below leaves the object E_UNDEF. A null date makes calendar.setTime throw
         // NullPointerException.
         dataType = E_UNDEF;
         toNull();
         GregorianCalendar calendar = new GregorianCalendar();
         calendar.setTime(date);

	      switch(dateTimeType)
	      {
	      case E_TIME:
		      setTime(calendar.get(Calendar.HOUR_OF_DAY),
		              calendar.get(Calendar.MINUTE),
		              calendar.get(Calendar.SECOND));
		      break;

              case E_TIME_MS:
                  setTime(calendar.get(Calendar.HOUR_OF_DAY),
                          calendar.get(Calendar.MINUTE),
                          calendar.get(Calendar.SECOND),
						  calendar.get(Calendar.MILLISECOND));
		      break;
			
	      case E_DATE:
		      // Calendar months are zero-based (January is 0), hence the +1.
		      setDate(calendar.get(Calendar.YEAR),
		              calendar.get(Calendar.MONTH) + 1,
		              calendar.get(Calendar.DAY_OF_MONTH));
		      break;

	      case E_DATETIME:
		      setDateTime(calendar.get(Calendar.YEAR),
		                  calendar.get(Calendar.MONTH) + 1,
		                  calendar.get(Calendar.DAY_OF_MONTH),
				  calendar.get(Calendar.HOUR_OF_DAY),
		                  calendar.get(Calendar.MINUTE),
		                  calendar.get(Calendar.SECOND));
		      break;

              case E_DATETIME_MS:
                  setDateTime(calendar.get(Calendar.YEAR),
                              calendar.get(Calendar.MONTH) + 1,
                              calendar.get(Calendar.DAY_OF_MONTH),
                              calendar.get(Calendar.HOUR_OF_DAY),
                              calendar.get(Calendar.MINUTE),
                              calendar.get(Calendar.SECOND),
							  calendar.get(Calendar.MILLISECOND));
                  break;
                  
	      }
	  }

  // if property contains Time or Date ??*****************************

  boolean isTime()
  {
      // isDate is true only for E_DATE; date-time types answer isDateTime instead.
      return ((dataType == E_TIME) || (dataType == E_TIME_MS));
  }

  boolean isDate()
  {
      return (dataType == E_DATE);
  }

  boolean isDateTime()
  {
      return ((dataType == E_DATETIME) || (dataType == E_DATETIME_MS));
  }

  // delete all attributes. SetFlag to undef.**********************************

	/**
	 * Delete all attributes. SetFlag to E_UNDEF.
	 */
	public void toNull()
  {
    year        = 0;
    month       = 0;
    day         = 0;
    hour        = 0;
    minute      = 0;
	second      = 0;
	millis      = 0;
    hourOffset  = 0;
    dataType    = E_UNDEF;
  }

  //   Mainly used for parsing

  /**
   * this is a special sscanf like method for parsing (like sscanf("text","##~##)) returns
   * a Vector which contains the values (Integer and Character objects)
   * '#' means a digit which is read into an Integer
   * '~' means any char which is read into a Character
   * other char must match the text and is just used for control
   * @param value      text which shell be parsed.
   * @param scan       control string.
   * @return Vector contains objects (Integer and Character) wich ware built by the control string.
   */

 Vector myScanf(String value, String scan)
{
  Vector values     = new Vector();
  int index         = 0;
  String buf        = new String();
  int readOld       = NOTHING;
  int readNow       = OTHER;
  int c;

  //if value empty
  if( value == null || value.length() == 0)
  {
    return values;
  }


  // The same index i walks both strings, so text and pattern must line up character by character.
  // The loop stops at whichever ends first, and any rest of the text is ignored.
  for(int i = 0;i < scan.length();i += 1)
  {
    readNow = OTHER;
    c =  (int)scan.charAt(i);

    if (c == '#')
    {
      readNow = INT;
    }
		else if (c == '~')
		{
    	readNow = CHAR;
		} 

    // A value is stored when the pattern leaves a '#' or '~' run. For example, "##:##" on "12:34"
    // stores 12 at the ':' and 34 after the loop.
    if( (readOld == INT || readOld == CHAR) && (readNow != readOld))
    {
      switch(readOld)
      {
        case INT:
            values.add(Integer.valueOf(buf));
        index += 1;
        break;

        case CHAR:
        values.add(new Character(buf.charAt(0)));
        index += 1;
        break;

        case NOTHING:
        break;
      }

      readOld = NOTHING;
      buf     = "";
    }

    readOld = readNow;

    if(readNow == OTHER) //no number
    {
       if(c != value.charAt(i)) //control char and current char do not match.
       {
          // On a mismatch the values read so far are returned, so callers must check the count to
          // know whether the whole pattern matched.
          return values;
       }
    }
		else
		{
    	// Only '#' positions are checked; '~' accepts any character.
    	if ((readNow == INT) && (!Character.isDigit(value.charAt(i)))) 
			{
      	return values;
    	} 
			buf += value.charAt(i);
		}
    // Text shorter than the pattern ends the scan early; the run in progress is still stored
    // below.
    if (i == (value.length()-1))
    {
      break;
    }

  }   // for_schleife


  if( (readOld == INT || readOld == CHAR) && (buf.length() > 0) )
  {
    switch(readOld)
    {
      case INT:
          values.add(Integer.valueOf(buf));
          index += 1;
          break;

      case CHAR:
      values.add(new Character(buf.charAt(0)));
      index += 1;
      break;

      case NOTHING:
      break;
      }

      readOld = NOTHING;
      buf = "";
    }
   return values;
  }

  //generated get Methods *******************************************

  /**
   * @return get dataType
   */
    public int getDataType()
    {
      return dataType;
    }

    /**
     * @return returns the day.
     */
    public int getDay()
    {
      return day;
    }

    /**
     * @return returns the hour.
     */
    public int getHour()
    {
      return hour;
    }

    /**
     * @return returns the hour offset to GMT
     */
    public int getHourOffset()
    {
      return hourOffset;
    }

    /**
     * @return returns the minute.
     */
    public int getMinute()
    {
      return minute;
    }

    /**
     * @return returns the month.
     */
    public int getMonth()
    {
     return month;
    }

    /**
     * @return returns the second.
     */
    public int getSecond()
    {
      return second;
    }

    /**
     * @return returns the year.
     */
    public int getYear()
    {
      return year;
    }

	/**
	 *
	 * @return a Date created by XmlDateTime data.
	 */
  public Date getDate()
  {
	  // An undefined value gives null.
	  if((dataType == E_UNDEF))
	  {
		  return null;
	  }

	  // Time-only types keep this calendar's current date, so their Date falls on today.
	  GregorianCalendar calendar = new GregorianCalendar();

	  switch(dataType)
	  {
	  case E_TIME:
      case E_TIME_MS:
	    calendar.set(Calendar.HOUR_OF_DAY,hour);
        calendar.set(Calendar.MINUTE,minute);
        calendar.set(Calendar.SECOND,second);
		if(hourOffset != 0)
		{
			// The fields are read in UTC and the offset taken off: 10:00 with offset +2 is 08:00 UTC.
			calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
			calendar.add(Calendar.HOUR_OF_DAY,-hourOffset);
		}
	    break;

	  case E_DATE:
         // Calendar months are zero-based, so month 1 becomes 0.
         calendar.set(year,month -1,day,0,0,0);
	     break;

	  case E_DATETIME:
      case E_DATETIME_MS:
        calendar.set(year,month -1,day,hour,minute,second);
		if(hourOffset != 0)
		{
			calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
			calendar.add(Calendar.HOUR_OF_DAY,-hourOffset);
		}
	    break;
       }

      // The six-field set leaves the milliseconds of the current instant in place, so they are set
      // explicitly on every path.
      if(dataType == E_DATETIME_MS ||
		  dataType == E_TIME_MS	)
      {
          calendar.set(Calendar.MILLISECOND, millis);
      }
      else
      {
		  calendar.set(Calendar.MILLISECOND, 0);
      }
	  return calendar.getTime();
  }

  /**
   * @return returns a calendar object
   */
  public Calendar getCalendar()
  {
	  // An undefined value leaves the calendar at the current time instead of returning null.
	  Calendar calendar = Calendar.getInstance();
	  Date date = getDate();
	  if(date != null)
	  {
		  calendar.setTime(date);
	  }
	  return calendar;
  }

  /**
   *
   * sets the hour offset to GMT
   * @param hourOffset
   */
  public void setHourOffset(int hourOffset)
  {
	  // Writes the same field as setLocalTime.
	  this.hourOffset = hourOffset;
  }

  /**
   * Sets the current time
   */
  public void setCurrent()
  {
     GregorianCalendar cal = new GregorianCalendar();
     // Second precision only; toNull inside setDateTime resets the offset to 0.
     setDateTime(cal.get(Calendar.YEAR),cal.get(Calendar.MONTH) +1,cal.get(Calendar.DATE),
                                   cal.get(Calendar.HOUR_OF_DAY),cal.get(Calendar.MINUTE),cal.get(Calendar.SECOND));
  }
}
