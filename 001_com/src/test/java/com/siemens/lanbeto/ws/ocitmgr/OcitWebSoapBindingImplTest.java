/*
 * Converts protokoll request and response beans to their OCIT-I counterparts with toOcit and back
 * with toSiemens, and checks that each field survives the round trip. Data objects pass through by
 * reference, and lists that are absent or empty keep that shape.
 */
package com.siemens.lanbeto.ws.ocitmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.siemens.lanbeto.ws.ocit.DataType;
import com.siemens.lanbeto.ws.protokoll.ErrorCode;
import com.siemens.lanbeto.ws.protokoll.Filter;
import com.siemens.lanbeto.ws.protokoll.FilterList;
import com.siemens.lanbeto.ws.protokoll.GetType;
import com.siemens.lanbeto.ws.protokoll.IdentifierType;
import com.siemens.lanbeto.ws.protokoll.PutResponseType;
import com.siemens.lanbeto.ws.protokoll.PutResponseTypeBadList;
import com.siemens.lanbeto.ws.protokoll.PutResponseTypeBadListBadds;
import com.siemens.lanbeto.ws.protokoll.PutType;
import com.siemens.lanbeto.ws.protokoll.PutTypePutList;
import com.siemens.lanbeto.ws.protokoll.PutTypePutListPutds;

import java.util.Calendar;

import org.apache.axis.types.NMToken;
import org.apache.axis.types.UnsignedInt;
import org.junit.Test;

/** The field-by-field conversion between the OCIT-I beans and the protokoll beans of TMCWebServices. */
public class OcitWebSoapBindingImplTest
{
    @Test
    public void putKeepsHeaderIdentifiersAndDataBothWays()
    {
        IdentifierType identifier = new IdentifierType();
        identifier.setSource("src");
        identifier.setIdent(new NMToken("K1"));
        PutTypePutListPutds ds = new PutTypePutListPutds();
        ds.setIdentifier(identifier);
        DataType data = new DataType();
        ds.setData(data);
        PutTypePutList list = new PutTypePutList();
        list.setPutds(new PutTypePutListPutds[] {ds});
        PutType put = new PutType();
        put.setObjectType(new NMToken("Message"));
        put.setUserName(new NMToken("tcc"));
        put.setPassWord("pw");
        put.setPutList(list);

        // The round trip must keep the header fields and the source and ident of each object's
        // identifier.
        PutType back = OcitWebSoapBindingImpl.toSiemens(OcitWebSoapBindingImpl.toOcit(put));
        assertEquals("Message", back.getObjectType().toString());
        assertEquals("tcc", back.getUserName().toString());
        assertEquals("pw", back.getPassWord());
        PutTypePutListPutds dsBack = back.getPutList().getPutds()[0];
        assertEquals("src", dsBack.getIdentifier().getSource());
        assertEquals("K1", dsBack.getIdentifier().getIdent().toString());
        // assertSame shows the data object is handed through both conversions by reference, not
        // copied.
        assertSame(data, dsBack.getData());
    }

    @Test
    public void getCarriesPositionAndStoreTimeToOcit()
    {
        GetType get = new GetType();
        get.setObjectType(new NMToken("Message"));
        get.setPosition(new UnsignedInt(12));
        Calendar storetime = Calendar.getInstance();
        get.setStoretime(storetime);
        FilterList filters = new FilterList();
        // An empty filter array, not null, checks that an empty list stays an empty list and is
        // not dropped.
        filters.setFilter(new Filter[0]);
        get.setFilterList(filters);

        GetType back = OcitWebSoapBindingImpl.toSiemens(OcitWebSoapBindingImpl.toOcit(get));
        assertEquals(12, back.getPosition().intValue());
        // assertEquals compares the Calendars with equals, so their time and settings must match,
        // not merely the instance.
        assertEquals(storetime, back.getStoretime());
        assertEquals(0, back.getFilterList().getFilter().length);
    }

    /** the error code travels as its number; a response without bad list stays without one */
    @Test
    public void putResponseErrorCodeAndMissingBadList()
    {
        // Only error code and text are set, so the bad list starts out null.
        PutResponseType response = new PutResponseType();
        response.setErrorCode(ErrorCode.fromValue(21));
        response.setErrorText("not writeable");

        // toOcit and toSiemens are static and overloaded per bean type, so each call picks its
        // conversion from the argument's declared type.
        com.siemens.lanbeto.ws.ocit.PutResponseType ocit = OcitWebSoapBindingImpl.toOcit(response);
        assertEquals(21, ocit.getErrorCode());
        assertNull(ocit.getBadList());
        PutResponseType back = OcitWebSoapBindingImpl.toSiemens(ocit);
        // assertSame holds because ErrorCode.fromValue hands out one shared instance per value, so
        // toSiemens yields that same constant.
        assertSame(ErrorCode.fromValue(21), back.getErrorCode());
        assertEquals("not writeable", back.getErrorText());
        assertNull(back.getBadList());
    }

    /** a rejected object of the bad list comes back with its error, identifier and data */
    @Test
    public void putResponseBadListBothWays()
    {
        IdentifierType identifier = new IdentifierType();
        identifier.setSource("src");
        identifier.setIdent(new NMToken("K1"));
        // The entry carries its own error code and text, apart from the response's error code.
        PutResponseTypeBadListBadds badds = new PutResponseTypeBadListBadds();
        badds.setErrorCode(ErrorCode.fromValue(21));
        badds.setErrorText("not writeable");
        badds.setIdentifier(identifier);
        DataType data = new DataType();
        badds.setData(data);
        PutResponseTypeBadList badList = new PutResponseTypeBadList();
        badList.setBadds(new PutResponseTypeBadListBadds[] {badds});
        PutResponseType response = new PutResponseType();
        response.setErrorCode(ErrorCode.fromValue(21));
        response.setBadList(badList);

        PutResponseTypeBadListBadds[] back = OcitWebSoapBindingImpl.toSiemens(OcitWebSoapBindingImpl.toOcit(response)).getBadList().getBadds();
        assertEquals(1, back.length);
        assertSame(ErrorCode.fromValue(21), back[0].getErrorCode());
        assertEquals("not writeable", back[0].getErrorText());
        assertEquals("K1", back[0].getIdentifier().getIdent().toString());
        // The entry's data comes back as the same object, as in put.
        assertSame(data, back[0].getData());
    }
}
