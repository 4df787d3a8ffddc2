package com.siemens.lanbeto.ws.deltabuffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.siemens.lanbeto.deltabuffer.engine.History;
import com.siemens.lanbeto.deltabuffer.engine.hashing.PosSortedHistory;
import com.siemens.lanbeto.ws.protokoll.DataListDs;
import com.siemens.lanbeto.ws.protokoll.DeleteType;
import com.siemens.lanbeto.ws.protokoll.Filter;
import com.siemens.lanbeto.ws.protokoll.FilterList;
import com.siemens.lanbeto.ws.protokoll.GetResponseType;
import com.siemens.lanbeto.ws.protokoll.GetType;
import com.siemens.lanbeto.ws.protokoll.HeaderFilterRequest;
import com.siemens.lanbeto.ws.protokoll.IdentifierType;
import com.siemens.lanbeto.ws.protokoll.InquireAllResponseType;
import com.siemens.lanbeto.ws.protokoll.InquireAllType;
import com.siemens.lanbeto.ws.protokoll.PutType;
import com.siemens.lanbeto.ws.protokoll.PutTypePutList;
import com.siemens.lanbeto.ws.protokoll.PutTypePutListPutds;

import org.apache.axis.types.NMToken;
import org.apache.axis.types.UnsignedInt;
import org.junit.Before;
import org.junit.Test;

/**
 * The rules of the delta buffer behind put, get, inquireAll and delete: positions of the change history,
 * last values, identifier filters, deleted states and the error codes of unknown types.
 */
public class WSDeltaBufferTest
{
    private WSDeltaBuffer m_Buffer;

    @Before
    public void setUp()
    {
        m_Buffer = new WSDeltaBuffer();
        m_Buffer.addType("Note", "http://lanbeto.siemens.com/ws/test", true, true, true, true, 1440, 3600000L, 3600000L);
    }

    private void put(String strIdent, Object data)
    {
        IdentifierType identifier = new IdentifierType();
        identifier.setIdent(new NMToken(strIdent));
        PutTypePutListPutds ds = new PutTypePutListPutds();
        ds.setIdentifier(identifier);
        ds.setData(data);
        PutTypePutList list = new PutTypePutList();
        list.setPutds(new PutTypePutListPutds[] {ds});
        PutType put = new PutType();
        put.setObjectType(new NMToken("Note"));
        put.setPutList(list);
        assertEquals(0, m_Buffer.put(put).getErrorCode().getValue());
    }

    private static <T extends HeaderFilterRequest> T filtered(T request, String... idents)
    {
        request.setObjectType(new NMToken("Note"));
        if (idents.length > 0)
        {
            Filter[] filter = new Filter[idents.length];
            for (int i = 0; i < idents.length; i++)
            {
                IdentifierType identifier = new IdentifierType();
                identifier.setIdent(new NMToken(idents[i]));
                filter[i] = new Filter();
                filter[i].setIdentifier(identifier);
            }
            FilterList list = new FilterList();
            list.setFilter(filter);
            request.setFilterList(list);
        }
        return request;
    }

    private GetResponseType get(long position, String... idents)
    {
        GetType get = filtered(new GetType(), idents);
        get.setPosition(new UnsignedInt(position));
        return m_Buffer.get(get);
    }

    private static String text(DataListDs[] ds)
    {
        StringBuilder sb = new StringBuilder();
        for (DataListDs d : ds)
            sb.append(d.getIdentifier().getIdent()).append('=').append(d.getData()).append('/').append(d.getObjectState()).append(' ');
        return sb.toString().trim();
    }

    @Test
    public void getReturnsTheChangesAfterThePositionAndTheLastPosition()
    {
        put("a", "1");
        put("b", "2");
        put("a", "3");
        GetResponseType all = get(0);
        assertEquals("a=1/new b=2/new a=3/modified", text(all.getDataList().getDs()));
        long last = all.getPosition().longValue();
        assertEquals(0, get(last).getDataList().getDs().length);
        assertEquals(last, get(last).getPosition().longValue());
        put("b", "4");
        assertEquals("b=4/modified", text(get(last).getDataList().getDs()));
    }

    @Test
    public void filtersNarrowGetAndInquireAllToTheirIdentifiers()
    {
        put("a", "1");
        put("b", "2");
        put("a", "3");
        assertEquals("a=1/new a=3/modified", text(get(0, "a").getDataList().getDs()));
        InquireAllResponseType last = m_Buffer.inquireAll(filtered(new InquireAllType()));
        assertEquals("b=2/new a=3/modified", text(last.getDataList().getDs()));
        assertEquals("b=2/new", text(m_Buffer.inquireAll(filtered(new InquireAllType(), "b")).getDataList().getDs()));
    }

    @Test
    public void deleteLeavesADeletedStateInTheHistory()
    {
        put("a", "1");
        long position = get(0).getPosition().longValue();
        assertEquals(0, m_Buffer.delete(filtered(new DeleteType(), "a")).getErrorCode().getValue());
        DataListDs[] changes = get(position).getDataList().getDs();
        assertEquals("a=null/deleted", text(changes));
        assertNull(changes[0].getData());
    }

    /**
     * All types (an empty type array) are queried by position with the identifiers of their own entry of the id
     * array, or with all their identifiers when the id array is empty; the last values likewise.
     */
    @Test
    public void queriesOfAllTypesTakeEachTypesIdentifiers() throws Exception
    {
        m_Buffer.addType("Other", "http://lanbeto.siemens.com/ws/test", true, true, true, true, 1440, 3600000L, 3600000L);
        put("a", "1");
        m_Buffer.put("Other", "b", null, "2");
        String[] types = (String[]) m_Buffer.getObjectTypes().keySet().toArray(new String[0]);
        String[][] ids = new String[types.length][];
        for (int i = 0; i < types.length; i++)
            ids[i] = new String[] {types[i].equals("Note") ? "a" : "b"};
        History changes = new PosSortedHistory();
        m_Buffer.queryChangesByPosition(changes, new String[0], ids, 0);
        assertEquals(2, changes.size());
        History all = new PosSortedHistory();
        m_Buffer.queryChangesByPosition(all, new String[0], new String[0][], 0);
        assertEquals(2, all.size());
        History last = new PosSortedHistory();
        m_Buffer.queryLastValues(last, new String[0], new String[0][]);
        assertEquals(2, last.size());
    }

    /** Two puts of a new identifier at the same time: the first records it NEW, the second MODIFIED. */
    @Test
    public void concurrentPutsOfANewIdentifierRecordOneNewState() throws Exception
    {
        Thread[] threads = new Thread[2];
        synchronized (m_Buffer)
        {
            for (int i = 0; i < threads.length; i++)
            {
                String value = Integer.toString(i);
                threads[i] = new Thread(() -> m_Buffer.put("Note", "a", null, value));
                threads[i].start();
            }
            while (threads[0].getState() != Thread.State.BLOCKED || threads[1].getState() != Thread.State.BLOCKED)
                Thread.sleep(10);
        }
        for (Thread thread : threads)
            thread.join();
        DataListDs[] changes = get(0).getDataList().getDs();
        assertEquals("new", changes[0].getObjectState().getValue());
        assertEquals("modified", changes[1].getObjectState().getValue());
    }

    @Test
    public void unknownObjectTypesAreRefused()
    {
        PutType put = new PutType();
        put.setObjectType(new NMToken("Unknown"));
        assertEquals(21, m_Buffer.put(put).getErrorCode().getValue());
        DeleteType delete = new DeleteType();
        delete.setObjectType(new NMToken("Unknown"));
        assertEquals(21, m_Buffer.delete(delete).getErrorCode().getValue());
    }
}
