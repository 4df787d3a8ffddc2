/*
 * Tests DiscFreeClient through its static main with -print, and through a live SystemStateService.
 * The print helper writes the tool output that the test double of DiscFree.exe prints, captures
 * System.out while main runs, and normalises line endings. Occupancy is the used part, capacity
 * minus free, times 100 divided by the capacity and truncated: C: with 500 and 125 gives
 * 375*100/500 = 75.
 */
package com.siemens.lanbeto.concert.systemstate.discfree;

import static org.junit.Assert.assertEquals;

import com.siemens.lanbeto.concert.systemstate.proxy.SystemStateClient;
import com.siemens.lanbeto.concert.systemstate.webservice.SystemStateService;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * DiscFreeClient runs DiscFree.exe; in the tests that is the test double of src/test/bin, which
 * prints target/DiscFree.out.
 */
public class DiscFreeClientTest
{
    /** runs DiscFreeClient -print on the given output of DiscFree.exe and returns what it prints */
    private static String print(String toolOutput) throws Exception
    {
        // The file is overwritten on each call, so every test sees only its own tool output;
        // ISO-8859-1 turns each char into one byte.
        Files.write(Paths.get("target", "DiscFree.out"), toolOutput.getBytes(StandardCharsets.ISO_8859_1));
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The print stream flushes automatically and encodes as UTF-8, matching the charset used
        // to decode the buffer below.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try
        {
            DiscFreeClient.main(new String[] { "-print" });
        }
        finally
        {
            // Restoring in finally keeps a failing main from leaving later tests writing into this
            // buffer.
            System.setOut(out);
        }
        // Platform line separators become \n, so the expected strings hold on Windows as well.
        return printed.toString("UTF-8").replace(System.lineSeparator(), "\n");
    }

    @Test
    public void printShowsTheOccupancyOfEachDisc() throws Exception
    {
        assertEquals("Disc C: zu 75% belegt\nDisc D: zu 10% belegt\n",
                print("Partition;Capacity;Free;Type\nC:;500;125;NTFS\nD:;1000;900;NTFS\n"));
    }

    @Test
    public void toolLinesNeedFourFieldsAndAPartitionAndEndWithANewline() throws Exception
    {
        // The first line is skipped as the header. For C: 3;2 the used part is 1, and 1*100/3
        // gives 33. D:, E: and the line without a partition are dropped. For F: 1*100/1000 gives
        // 0. G: has no final newline and is ignored.
        assertEquals("Disc C: zu 33% belegt\nDisc F: zu 0% belegt\n",
                print("C:;100;0;header line\r\n"
                        + "C:;3;2;NTFS\r\n"       // 1*100/3, truncated
                        + "D:;100;50;\n"          // three fields after split
                        + "E:;100;50;NTFS;x\n"    // five fields
                        + ";100;50;NTFS\n"        // no partition
                        + "F:;1000;999;NTFS\n"    // 0.1 %, truncated
                        + "G:;100;0;NTFS"));      // no newline at the end
    }

    @Test
    public void aDiscWithoutCapacityLeavesTheOtherDiscs() throws Exception
    {
        // A capacity of 0 would divide by zero; E: is skipped and C: is still printed at 75%.
        assertEquals("Disc C: zu 75% belegt\n",
                print("Partition;Capacity;Free;Type\nE:;0;0;removable\nC:;500;125;NTFS\n"));
    }

    @Test
    public void pollCycleBelowOneMinuteIsRaisedToOneMinute() throws Exception
    {
        // Port 0 asks for any free port, which getPort then reports.
        SystemStateService service = new SystemStateService(0, "/systemstate");
        System.setProperty(SystemStateClient.URL_PROPERTY, "http://localhost:" + service.getPort() + "/systemstate");
        try
        {
            // Each stop sends one report: first with the default of 600 s, then with 59 raised to
            // 60, then with 61 unchanged, giving [600, 60, 61].
            DiscFreeClient dfc = new DiscFreeClient();
            dfc.stop();
            dfc.setPollCycleInterval(59);
            dfc.stop();
            dfc.setPollCycleInterval(61);
            dfc.stop();

            List<Integer> cycles = new ArrayList<Integer>();
            for (SystemStateService.Report report : service.getReports())
                cycles.add(report.pollCycle);
            assertEquals(List.of(600, 60, 61), cycles);
        }
        finally
        {
            System.clearProperty(SystemStateClient.URL_PROPERTY);
            service.stop();
        }
    }
}
