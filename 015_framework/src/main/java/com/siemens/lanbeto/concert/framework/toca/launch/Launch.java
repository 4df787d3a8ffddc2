package com.siemens.lanbeto.concert.framework.toca.launch;

import com.siemens.lanbeto.concert.framework.toca.TocaAccess;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utility for handling launches of different types.
 *
 */
public final class Launch
{
  private static final Logger LOG = LoggerFactory.getLogger(Launch.class.getName());

  /** value to be used as TOCA ID if launched task needs this ID but this ID is not given. */
  public static final String TOCA_ID_IGNORE = "IGNORE";


  /**
   * private constructor.
   *
   */
  private Launch()
  {
  } // Launch


  /**
   * private method to check if TOCA ID is required.
   *
   * @param clazz class to check
   * @return true if TOCA ID is required
   */
  private static boolean isTocaIdRequired(Class<?> clazz)
  {
    // Only interfaces the class declares itself count. TocaIdIF inherited from a superclass or
    // through another interface is not found.
    for (Class<?> classIF : clazz.getInterfaces()) {
      if (classIF == TocaIdIF.class) {
        return true;
      }
    }
    return false;
  }


  /**
   * private method to add TOCA ID to the end of the args, if a TOCA ID is given.
   *
   * @param args command line args
   * @param tocaId TOCA ID to add or null
   * @return augmented command line args including TOCA ID
   */
  private static String[] addTocaId(String[] args, String tocaId)
  {
    LOG.debug("addTocaId");
    // A null or empty ID returns the same array unchanged.
    if ((tocaId == null) || tocaId.length() == 0) {
      return args;
    }

    // The pair goes at the end, e.g. {"a"} with ID "7" gives {"a", "-tocaId", "7"}.
    ArrayList<String> list = new ArrayList<String>(Arrays.asList(args));
    list.add("-tocaId");
    list.add(tocaId);
    return list.toArray(new String[list.size()]);
  }


  // methods for handling different types of launches

  /**
   * execute java class by reflect class loading from class name.
   *
   * @param clazz full qualified java class name
   * @param args command line args for main function
   * @param tocaId TOCA ID to be added, if required by the class
   * @return true if execution succeeded
   */
  public static boolean execClazz(String clazz, String[] args, String tocaId)
  {
    if (LOG.isDebugEnabled()) {
      LOG.debug("execClazz class=" + clazz + " args=" + Arrays.toString(args));
    }

    try {
      Class<?> classObject = Class.forName(clazz);

      // add TocaID if needed
      if (isTocaIdRequired(classObject)) {
        // A new array is used only when an ID is added. The caller's array is never extended.
        args = addTocaId(args, tocaId);
      }

      // do some high level percent variable replacement for main arguments
      TocaAccess.getInstance().replacePercentVariables(args);

      // main must be public to be found here. It must also be static, because it is invoked with a
      // null target.
      Method mainMethod = classObject.getMethod("main", new Class[]
        { String[].class });

      LOG.debug("execClazz calling " + mainMethod.toString());

      Object[] objects =
        { args };

      // args is wrapped so it is passed as the single String[] parameter rather than spread as
      // varargs. main runs on the calling thread.
      mainMethod.invoke(null, objects);
    } catch (Exception ex) {
      LOG.error("execClazz exception, class=" + clazz + " args=" + Arrays.toString(args), ex);
      // A missing class, a missing main, or an exception thrown by main all end here and return
      // false.
      return false;
    } // try

    return true;
  }


  /**
   * execute non java task as native process.
   *
   * @param args executable full qualified file and args
   * @param add true, add process object to internal list, so that it gets terminated on exit
   * @return true if execution succeeded
   */
  public static boolean execProcess(String[] args, boolean add)
  {
    if (LOG.isDebugEnabled()) {
      LOG.debug("execProcess add=" + add + " args=" + Arrays.toString(args));
    }

    // do some high level percent variable replacement for main arguments
    TocaAccess.getInstance().replacePercentVariables(args);

    // add decides whether destroyRunningProcesses will later see this process.
    return ProcessLauncher.getInstance().start(args, add);
  } // execProcess

}
