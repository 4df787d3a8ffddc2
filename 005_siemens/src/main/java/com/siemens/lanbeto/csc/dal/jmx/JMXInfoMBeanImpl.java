/*
 * Exposes runtime information as a JMX standard MBean whose operations return HTML fragments for
 * display in a management console. The constructor binds the bean to the JMXInfoMBean interface
 * and records the creation time, which getStartTime later reports. listFactories walks every DAO
 * factory in the Dal and reports its context, plugins, meta info and DAO count. listLog and
 * listLogfile read a rotated log file and condense it to a capped, line-ordered excerpt of severe
 * and recent entries, optionally followed by the stderr capture file. preRegister supplies a
 * default ObjectName when the server is given none.
 */
package com.siemens.lanbeto.csc.dal.jmx;

import com.siemens.lanbeto.csc.dal.AbstractDaoPlugin;
import com.siemens.lanbeto.csc.dal.Dal;
import com.siemens.lanbeto.csc.dal.DaoFactory;
import com.siemens.lanbeto.csc.dal.DaoPlugin;
import com.siemens.lanbeto.csc.dal.DaoPluginContainer;
import com.siemens.lanbeto.csc.dal.metainfo.MetaInfo;
import com.siemens.lanbeto.csc.dal.metainfo.metainfomaster.MetaInfoException;
import com.siemens.lanbeto.csc.gen.constants.Line;
import com.siemens.lanbeto.csc.gen.jini.TrafficRegion;
import com.siemens.lanbeto.csc.gen.job.JobImpl;
import com.siemens.lanbeto.csc.gen.log4jhelper.ExtLevel;
import com.siemens.lanbeto.csc.gen.xpathparser.StringEscape;
import com.siemens.lanbeto.csc.module.CacsModule;
import com.siemens.lanbeto.csc.module.CacsModuleRepository;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.management.MBeanAttributeInfo;
import javax.management.MBeanInfo;
import javax.management.MBeanOperationInfo;
import javax.management.MBeanRegistration;
import javax.management.MBeanServer;
import javax.management.NotCompliantMBeanException;
import javax.management.ObjectName;
import javax.management.StandardMBean;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Implements the MBean for exposing some functionality via JMX.
 */
public class JMXInfoMBeanImpl extends StandardMBean 
implements JMXInfoMBean, MBeanRegistration {

    /**
     * Constant for HTML &lt;br&gt; tag.
     */
    private static final String BR = "<BR>";
    
    /**
     * Shared by the static log-reading helpers as well as the instance methods.
     */
    private static final Logger log = LogManager.getLogger(JMXInfoMBeanImpl.class);

    /**
     * Replaced in the constructor, so "unknown" is only seen if Dal.formatTime throws before the
     * assignment completes.
     */
    private String startDate = "unknown";

    /**
     * Creates the JMX Bean to be used on the Dal level. Sets also the startDate
     * used on other methods.
     * 
     * @throws NotCompliantMBeanException
     */
    public JMXInfoMBeanImpl() throws NotCompliantMBeanException {
        // The interface class defines which getters and operations the MBean server exposes, and
        // the getDescription overrides below supply the texts for them.
        super(JMXInfoMBean.class);
        setImplementation(this);
        // Captured once per instance, so StartTime reflects when this bean was created rather than
        // when the JVM started.
        startDate = Dal.formatTime(System.currentTimeMillis());
    }

    public String getRootJob() {
        return JobImpl.getRootJob().getJobIdString();
    }

    public String getStartTime() {
        return startDate;
    }

    public String getCurrentTime() {
        return Dal.formatTime(System.currentTimeMillis());
    }

    public String getFactoryCount() {
        // Concatenation with an empty string turns the count into the String type the interface
        // expects.
        return "" + Dal.getAllFactories().size();
    }

    public String listFactories() {
        // Errors of any kind are caught at the end and appended to this builder, so the caller
        // always gets HTML back instead of an exception.
        final StringBuilder sb = new StringBuilder();
        try {
            Collection<DaoFactory> facs = Dal.getAllFactories();
            sb.append("DAL contains "+facs.size()+" Factories:"+BR+BR);
            int i=0;
            for(DaoFactory fac: facs){
                i++;
                sb.append(BR+"============================== Factory "+i+" ================================"+BR);
                // Every factory is assumed to also be a DaoPluginContainer; a ClassCastException
                // ends the listing and is reported through the RuntimeException handler below.
                DaoPluginContainer pc = (DaoPluginContainer)fac;
                sb.append(fac.toString()).append(" started at:")
                                         .append(Dal.formatTime(pc.getStartTime()))
                                         .append(BR);
                // The context text uses Line.SEP as its line separator, which is turned into HTML
                // breaks.
                sb.append(fac.getDaoContext().toString()
                          .replaceAll(Line.SEP, BR));
                int pis = pc.getPluginList().size();
                sb.append("----------------------------- "+pis+" Plugins -------------------------------"+BR);
                for(DaoPlugin plugin:pc.getPluginList()){
                    // Only AbstractDaoPlugin instances carry plugin id, region list and listener
                    // count; other plugins get a short marker line, but every plugin still reports
                    // explorer info and toString.
                    if(plugin instanceof AbstractDaoPlugin){
                        AbstractDaoPlugin aPlugin = (AbstractDaoPlugin)plugin;
                        sb.append(BR+"--------").append(aPlugin.getPluginId()).append("--------"+BR);
                        sb.append(". . . RegionList:");
                        for(TrafficRegion tr: aPlugin.getRegionList()) sb.append("...").append(tr.toString());
                        sb.append(BR);
                        sb.append("DAOs: "+aPlugin.getListenerCount()+BR);
                    }
                    else {
                        sb.append(plugin.getPluginId()).append(" - no AbstractDaoPlugin!"+BR);                                    
                    }
                    sb.append("ExplorerInfo: "+plugin.getExplorerInfo()+BR);
                    sb.append("toString: "+plugin.toString()+BR);
                }
                sb.append(BR+"----------------------------- Metainfo -------------------------------"+BR);
                // A MetaInfoException is appended inline and the loop goes on with the DAO count
                // and the next factory, so one faulty factory does not hide the others.
                try {
                    // The empty path is passed to request the container's top-level meta info.
                    MetaInfo mi = pc.getMetaInfo("");
                    sb.append("Name: ").append(mi.getName()).append(BR);
                    sb.append("ObjectType: ").append(mi.getObjectType()).append("  ");
                    sb.append("MetaInfoType: ").append(mi.getMetaInfoType()).append(BR);
                    sb.append("MinOccurrence: ").append(mi.getMinOccurrence()).append("  ");
                    sb.append("MaxOccurrence: ").append(mi.getMaxOccurrence()).append(BR);
                    sb.append(pc.printMetaInfo().replaceAll("\n", BR));
                } catch (MetaInfoException e) {
                    sb.append(e);
                }
                int daoc = pc.getExistantDaoKeys().size();
                sb.append(BR+"---------------------------- "+daoc+" Daos ----------------------------------"+BR);
                // The shared builder is handed over so that method can append its own output to
                // the same report.
                DaoFactoryMBeanImpl.updateRegistration(sb);
            }
        } catch (RuntimeException e) {
            appendStackTrace(sb, e);
            log.error("listFactories caused runtime exception ", e);
        } catch (Exception e) {
            appendStackTrace(sb, e);
            log.error("listFactories caused exception ", e);
        } catch (Error e) {
            appendStackTrace(sb, e);
            log.error("listFactories throwed error ", e);
        }
        log.log(ExtLevel.EVENT,"listFactories() returned " + sb.length() + " bytes");
        return sb.toString();
    }

    /**
     * Writes the exception text in bold and then one frame per line, matching the error output of
     * listLogfile.
     */
    private void appendStackTrace(final StringBuilder html, Throwable e) {
        html.append("<br>caught exception:<br><b>" + e
                + "</b><br>");
        StackTraceElement[] ste = e.getStackTrace();
        for (int i = 0; i < ste.length; i++) {
            html.append(ste[i].toString());
            html.append("<br>");
        }
    }

    public String viewHistory() {
        // Only newline characters become breaks; the history text is otherwise appended as it is.
        return Dal.getHistory().replaceAll("\n", BR);
    }
    
    public final String listLog(String filter, String index) {
        return listLogfile(filter, index);
    }
    
    /**
     * The index selects a rotated file by suffix: index "3" reads log4j_DataStorage.log.3 and
     * makes the previous link point to index "4", while a null index reads the current file and
     * links to "1".
     */
    public static String listLogfile(String filter, String index) {
        String ext = index!=null? ("."+index):"";
        File file = new File(System.getProperty("application.rootpath", "")
                + "/log/log4j_DataStorage.log"+ext);
        final StringBuilder sb = new StringBuilder(20000);
        // Integer.valueOf runs outside the try block, so a non-numeric index throws
        // NumberFormatException straight to the caller.
        String prevIdx = index!=null? 
                (String.valueOf(Integer.valueOf(index).intValue()+1))
                :"1";
        appendAncor2(sb, "previous", "listLog", filter, prevIdx);
        sb.append("<br>");
        try {
            readLogfile(file, sb, filter);
            // The stderr capture is appended only for the plain current-file view, with no filter
            // and no index.
            if(filter==null && index==null) {
                File console = new File(System.getProperty("application.rootpath", "")+
                        "/../log/DATASTORAGE_stderr");
                readStderr(console, sb);
            }
        } catch (FileNotFoundException e) {
            // A missing or unreadable file replaces the whole page, including the link already
            // built, with just the exception text.
            return e.toString();
        } catch (IOException e) {
            return e.toString();
        } catch (RuntimeException e) {
            sb.append("<br>caught exception:<br><b>" + e
                    + "</b><br>");
            StackTraceElement[] ste = e.getStackTrace();
            for (int i = 0; i < ste.length; i++) {
                sb.append(ste[i].toString());
                sb.append("<br>");
            }
            log.error("listLogfile caused exception ", e);
        }
        log.info("listLogfile() returned " + sb.length() + " bytes");
        return sb.toString();
    }

    /**
     * Lines starting with '2' open a new entry, and all other lines are continuation lines
     * attached to the most recently kept entry. Entries are sorted into per-severity lists that
     * keep only the most recent ones, then merged back in file order, and gaps between them are
     * summarized.
     */
    private static void readLogfile(File file, final StringBuilder sb, String filter)
            throws IOException {
        sb.append("<B><FONT SIZE=+1 >" + file + "</FONT></B>" + BR);
        if (filter != null) {
            sb.append("<B>(filter = '" + StringEscape.escape(filter) + "')</B>"+BR);
        }
        FileReader fr = new FileReader(file);
        LineNumberReader in = new LineNumberReader(fr);
        String s;
        final List<LogItem> fatalLogs = new ArrayList<LogItem>();
        final List<LogItem> errorLogs = new ArrayList<LogItem>();
        final List<LogItem> warnLogs = new ArrayList<LogItem>();
        final ArrayList<LogItem> logs = new ArrayList<LogItem>();
        int fatalCounter = 0, errorCounter = 0, warnCounter = 0;
        String firstLine = null;
        LogItem currentItem = null;
        try {
            while ((s = in.readLine()) != null) {
                // Continuation lines seen before the first kept entry are dropped because
                // currentItem is still null.
                if(s.length()>0 && s.charAt(0) == '2') { // regular log date
                    if(firstLine==null) firstLine = s;
                    if (match(s, filter)) {
                        // Escaping only '<' is enough to stop log text from opening HTML tags in
                        // the output page.
                        s = s.replace("<", "&lt;");
                        // Checks run from FATAL down to WARN, so a line mentioning several levels
                        // is counted once under the most severe one; the keyword may appear
                        // anywhere in the line.
                        if(s.indexOf(LogItem.FATAL) >= 0) {
                            fatalCounter ++;
                            s = s.replace(LogItem.FATAL, "<FONT SIZE=+1 COLOR=MAGENTA> "+LogItem.FATAL+" </FONT>");
                            currentItem = new LogItem(LogItem.FATAL, in.getLineNumber(), s);
                            fatalLogs.add(currentItem);
                            // Removing the oldest entry keeps at most 100 FATALs, 100 ERRORs, 50
                            // WARNs and 30 other lines, and an evicted entry takes its
                            // continuation lines with it.
                            if(fatalLogs.size()>100) fatalLogs.remove(0);
                        }
                        else if(s.indexOf(LogItem.ERROR) >= 0) {
                            errorCounter ++;
                            s = s.replace(LogItem.ERROR, "<FONT  COLOR=RED> "+LogItem.ERROR+" </FONT>");
                            currentItem = new LogItem(LogItem.ERROR, in.getLineNumber(), s);
                            errorLogs.add(currentItem);                        
                            if(errorLogs.size()>100) errorLogs.remove(0);
                        }
                        else if(s.indexOf(LogItem.WARN)>=0) {
                            warnCounter ++;
                            s = s.replace(LogItem.WARN, "<FONT COLOR=ORANGE> "+LogItem.WARN+" </FONT>");
                            currentItem = new LogItem(LogItem.WARN, in.getLineNumber(), s);
                            warnLogs.add(currentItem);                        
                            if(warnLogs.size()>50) warnLogs.remove(0);
                        }
                        else {
                            currentItem = new LogItem(LogItem.INFO, in.getLineNumber(), s);
                            logs.add(currentItem);
                            if(logs.size()>30) logs.remove(0);
                        }                      
                    }
                }
                else if(currentItem!=null) {
                    if(currentItem.sublines==null) currentItem.sublines = new ArrayList<String>();
                    currentItem.sublines.add(s);
                }
            }
        } finally {
            // in.getLineNumber is still used after close for the line total; it returns the count
            // already read.
            in.close();
        }
        sb.append("<B><FONT COLOR=MAGENTA> "+fatalCounter+" FATALs</FONT> - "+
                "<FONT COLOR=RED>"+errorCounter+" ERRORs</FONT> - "+
                "<FONT COLOR=ORANGE>"+warnCounter+" WARNs</FONT></B>"+BR);
        sb.append("Bytes ").append(file.length()).append(
                " number of lines = " + in.getLineNumber() + "</B>"+BR);
        logs.add(new LogItem(LogItem.INFO, 1, firstLine)); // ensure it presents and is first
        logs.addAll(fatalLogs);
        logs.addAll(errorLogs);
        logs.addAll(warnLogs);
        Collections.sort(logs, new Comparator<LogItem>(){
            @Override
            public int compare(LogItem o1, LogItem o2) {
                // Subtracting line numbers is safe because they are non-negative ints well below
                // overflow range.
                return o1.line-o2.line;
            }            
        });
        int prevLine=0;
        for(LogItem lg: logs) {
            if( lg.line > prevLine+2 ) {
                sb.append("<FONT COLOR=GRAY>. . . skipped "+(lg.line-prevLine-1)+
                        " lines between "+(prevLine+1)+" . . . "+(lg.line-1)+" </FONT>"+BR);
            }
            else if( lg.line > prevLine+1 ) {
                sb.append("<FONT COLOR=GRAY>... skipped line "+(prevLine+1)+"</FONT>"+BR);
            }
            sb.append(lg.text).append(BR);
            if(lg.sublines!=null) {
                for(String sl: lg.sublines) {
                    sb.append("&nbsp;&nbsp;").append(sl).append(BR);
                }
                prevLine = lg.line+lg.sublines.size();
            } 
            else prevLine = lg.line;                
        }
        sb.append(BR+"<B>__________________________"+BR).
        append(Dal.formatTime(System.currentTimeMillis())).append("</B>");
    }
    
    /**
     * A null filter accepts every line; otherwise, a filter starting with '.' is treated as a
     * regular expression that must match the whole line, and any other filter is a plain
     * substring.
     */
    private static boolean match(String s, String filter) {
        if(filter==null) return true;
        if(filter.charAt(0)=='.') {
            return s.matches(filter);
        }
        else {
            // Because the test is greater than zero, a match at the very first character does not
            // count.
            return s.indexOf(filter) > 0;
        }
    }
    
    /**
     * One kept log line with its severity, its 1-based line number in the file and any
     * continuation lines, which are created lazily on the first one.
     */
    private static class LogItem {
        static final String FATAL= "FATAL";
        static final String ERROR= "ERROR";
        static final String WARN = "WARN";
        static final String INFO = "INFO";
        static final String DEBUG= "DEBUG";
        String type;
        int line;
        String text;
        List<String> sublines;
        public LogItem(String type, int line, String text) {
            this.type = type;
            this.line = line;
            this.text = text;     
        }
        
    }

    /**
     * Reads the stderr capture in a single read call sized by the file length, then marks newlines
     * as breaks and highlights each "Exception" word before appending it under the file's
     * canonical path and modification time.
     */
    private static void readStderr(File file, final StringBuilder sb)
    throws IOException {
        sb.append(BR);
        // The cast to int limits the buffer to files below 2 GiB.
        int maxChars = (int)file.length();
        FileReader fr = new FileReader(file);
        char[] cbuf= new char[maxChars+1];
        try {
            fr.read(cbuf,0,maxChars);
        } finally {
            fr.close();
        }
        String s = new String(cbuf);
        s = s.replaceAll("\n",BR);
        s = s.replaceAll("Exception",
                "<FONT SIZE=+1 COLOR=MAGENTA> Exception </FONT>");
        long ftime = file.lastModified();
        sb.append("<B>" + file.getCanonicalPath() + " from "
                + Dal.formatTime(ftime) + ":"+BR+"</B>"+s);
    }

    
    /**
     * Builds a table cell with a link whose p1 and p2 parameters carry the filter and index, so
     * following it calls the named operation again with those arguments.
     */
    private static void appendAncor2(final StringBuilder html, String linkName, String method, 
            String filter, String index) {
        StringBuilder ancor = new StringBuilder();
        ancor.append("<a href=\"action="+method);
        ancor.append("?action="+method);
        // The filter goes through StringEscape.escape while the index is appended as is.
        ancor.append("&p1%2Bjava.lang.String="+StringEscape.escape(filter));
        ancor.append("&p2%2Bjava.lang.String="+index);
        ancor.append("\" >"+linkName+"</a>");
        html.append("<TD>"+ancor.toString()+"</TD>");
    }
    
    /**
     * StandardMBean calls these overloads while building MBeanInfo, so the texts appear as
     * descriptions in JMX consoles.
     */
    protected String getDescription(MBeanInfo info) {
        return "This MBean provides informations about the Dal, " +
                        "DaoFactory's and Dao's.";

    }

    protected String getDescription(MBeanAttributeInfo info) {
        if ("RootJob".equals(info.getName())) {
            return "The RootJob contains an identification string for the "
                            + "current Java virtual machine. The last "
                            + "number is incremented each time, the Java"
                            + " virtual machine is (re)started.";

        } else if ("LogPeriodMs".equals(info.getName())) {
            return "Period of VMInfo log outputs in milliseconds. "
                            + "If Param is negative, no periodic log "
                            + "output takes place.";
        }
        // Every attribute not matched by name falls back to this generic text.
        return "Undocumented administration attribute";
    }

    protected String getDescription(MBeanOperationInfo info) {
        if ("runGarbageCollector".equals(info.getName())) {
            return "Give the Java garbage collector a hint that it should "
                            + "run. This may increase the free memory in the Java "
                            + "virtual machine. Because the garbage collector "
                            + "algorithm is non deterministic, the memory may "
                            + "not be freed immediately.";
        }
        // Operations other than the one matched by name get the same generic text used for
        // attributes.
        return "Undocumented administration attribute";
    }

    /**
     * The MBean server registers the bean under the name returned here, so registering with a null
     * name still produces a fixed default name.
     */
    public ObjectName preRegister(MBeanServer server, ObjectName on)
    throws Exception {
        if (on == null) {
            on = new ObjectName("CACS:name=DAL");
        }
        return on;
    }

    public void postRegister(Boolean registrationDone) {
    }

    public void preDeregister() throws Exception {
    }

    public void postDeregister() {
    }

    /**
     * Produces one line per module, in the order the repository returns them, using each module's
     * toString.
     */
    public String listCacsModules() {
        StringBuilder output = new StringBuilder();
        List<CacsModule> modules = CacsModuleRepository.getInstance().getCacsModules();
        for (CacsModule object : modules) {
			output.append(object.toString());
			output.append(BR);
		}
        return output.toString();
    }

}
