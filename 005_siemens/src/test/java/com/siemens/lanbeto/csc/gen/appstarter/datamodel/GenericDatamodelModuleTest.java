package com.siemens.lanbeto.csc.gen.appstarter.datamodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.siemens.lanbeto.csc.dal.AsyncPluginJob;
import com.siemens.lanbeto.csc.dal.BeanDaoValue;
import com.siemens.lanbeto.csc.dal.Dal;
import com.siemens.lanbeto.csc.dal.DaoContext;
import com.siemens.lanbeto.csc.dal.DaoElement;
import com.siemens.lanbeto.csc.dal.DaoElementRef;
import com.siemens.lanbeto.csc.dal.DaoFactory;
import com.siemens.lanbeto.csc.dal.DaoPlugin;
import com.siemens.lanbeto.csc.dal.DaoValueRef;
import com.siemens.lanbeto.csc.dal.DaoXmlElement;
import com.siemens.lanbeto.csc.dal.DaoXmlValue;
import com.siemens.lanbeto.csc.dal.InvalidDaoValue;
import com.siemens.lanbeto.csc.dal.SyncDaoJob;
import com.siemens.lanbeto.csc.dal.metainfo.MetaInfo;
import com.siemens.lanbeto.csc.dal.metainfo.MetaInfoReference;
import com.siemens.lanbeto.csc.dal.metainfo.metainfodatamodel.XmlDateTime;
import com.siemens.lanbeto.csc.dal.metainfo.metainfomaster.MetaInfoReferenceMaster;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.jini.TrafficRegion;
import com.siemens.lanbeto.csc.gen.xpathparser.CaXPath;
import com.siemens.lanbeto.csc.module.CacsModule;
import com.siemens.lanbeto.csc.module.CacsModuleRepository;
import com.siemens.lanbeto.csc.module.ModuleDalPlugin;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import org.junit.Test;

/** The data model of cfg/Datamodel.xml, registered by its module; a CaXPath key reads it through the data layer. */
public class GenericDatamodelModuleTest {

    @Test
    public void registeredXsdModelAnswersCaXPathKeys() throws Exception {
        AppStarterComponentCfg cfg = AppStarterComponentCfg.getCfgComponent("TestDatamodel", GenericDatamodelModule.class.getName());
        cfg.putParam("datamodel.stations", "stations");
        cfg.putParam("xsd.stations", "datamodel/stations.xsd");
        cfg.putParam("plugin.stations", "StationPlugin");
        GenericDatamodelModule module = new GenericDatamodelModule();
        module.init(cfg);
        module.startup(1);
        try {
            DaoFactory factory = Dal.getDaoFactory(new SyncDaoJob(), Dal.createDaoContext("GenericDatamodelModuleTest"));
            assertNotNull(factory.getMetaInfo("domain.station"));
            DaoElement element = factory.createDaoElement(CaXPath.valueOf("/domain/station[id='S1']"));
            String xml = ((DaoXmlElement) element).toString();
            assertEquals(xml, true, xml.contains("<id ts=\"\">S1</id>") && xml.contains("<lanes/>"));
            assertNull(factory.getMetaInfo("domain.unknown"));
        } finally {
            module.shutdown(1);
        }
    }

    /** lanes with two kinds of children interleaved */
    private static final byte[] LANES = "<station><lanes><lane>L1</lane><bus>B1</bus><lane>L2</lane></lanes></station>"
            .getBytes(StandardCharsets.UTF_8);

    @Test
    public void valueReferencesCountSameNamedSiblings() throws Exception {
        DaoXmlValue value = new DaoXmlValue(CaXPath.valueOf("/domain/station[id='S1']"), LANES);
        List<Object> values = new ArrayList<Object>();
        for (Object ref : value.getListValues("lanes", DaoValueRef.class)) {
            values.add(((DaoValueRef) ref).getValue(null, String.class));
        }
        assertEquals(List.of("L1", "B1", "L2"), values);
    }

    @Test
    public void elementReferencesCountSameNamedSiblings() throws Exception {
        DaoXmlElement element = new DaoXmlElement(CaXPath.valueOf("/domain/station[id='S1']"), LANES);
        List<Object> values = new ArrayList<Object>();
        for (Object ref : element.getListValues("lanes", DaoElementRef.class)) {
            values.add(((DaoElementRef) ref).getValue(null, String.class));
        }
        assertEquals(List.of("L1", "B1", "L2"), values);
    }

    /** a value that copies its own state, as a subclass does when it takes over another value's state */
    static class StateCopyingValue extends BeanDaoValue<String> {
        private static final long serialVersionUID = 1L;

        StateCopyingValue(CaXPath ref) {
            super(ref, 0L, "x");
            setState(getState());
        }
    }

    @Test
    public void copiedStateKeepsTheKeyThroughSerialization() throws Exception {
        CaXPath ref = CaXPath.valueOf("/domain/station[id='S1']");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(new StateCopyingValue(ref));
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            assertEquals(ref, ((StateCopyingValue) in.readObject()).getRef());
        }
    }

    @Test
    public void invalidValueWithErrorCodeKeepsTheKeyThroughSerialization() throws Exception {
        CaXPath ref = CaXPath.valueOf("/domain/station[id='S1']");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(new InvalidDaoValue(-2, ref));
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            InvalidDaoValue read = (InvalidDaoValue) in.readObject();
            assertEquals(ref, read.getRef());
            assertEquals(-2, read.getErrorCode());
        }
    }

    /** a reference element of one datamodel, with the given possible meta infos */
    private static MetaInfoReference reference(List<String> possible) {
        return (MetaInfoReference) Proxy.newProxyInstance(MetaInfoReference.class.getClassLoader(),
                new Class<?>[] {MetaInfoReference.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                    case "getName": return "ref";
                    case "getObjectType": return "domain.station.ref";
                    case "getMetaInfoType": return MetaInfo.META_INFO_TYPE_REFERENCE;
                    case "getMaxOccurrence": return 1;
                    case "getMinOccurrence": return 0;
                    case "getPossibleMetaInfos": return possible;
                    case "getDAOPossible":
                    case "isPrimaryKey":
                    case "hasChildDAOPossibles": return false;
                    default: return null;
                    }
                });
    }

    @Test
    public void referenceWithoutPossibleMetaInfosInFirstDatamodelKeepsTheOthers() throws Exception {
        LinkedHashMap<String, MetaInfo> models = new LinkedHashMap<String, MetaInfo>();
        models.put("dm1", reference(null));
        models.put("dm2", reference(List.of("A", "B")));
        models.put("dm3", reference(List.of("B", "C")));
        MetaInfoReferenceMaster master = new MetaInfoReferenceMaster("", null, 1, models);
        assertEquals(List.of("B"), new ArrayList<Object>(master.getPossibleMetaInfos()));
    }

    @Test
    public void offsetPlusOneHourIsKeptInSummer() throws Exception {
        assertEquals(Instant.parse("2024-07-01T11:00:00Z").toEpochMilli(),
                XmlDateTime.dateFromXml("2024-07-01T12:00:00+01:00").getTime());
    }

    @Test
    public void pluginWithInvalidRegionDoesNotBecomePreferred() throws Exception {
        List<String> calls = Collections.synchronizedList(new ArrayList<String>());
        CacsModule[] module = new CacsModule[1];
        DaoPlugin plugin = (DaoPlugin) Proxy.newProxyInstance(DaoPlugin.class.getClassLoader(),
                new Class<?>[] {DaoPlugin.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    switch (method.getName()) {
                    case "getRegionList": return new TrafficRegion[] {new TrafficRegion("", "")};
                    case "getCacsModule": return module[0];
                    case "getPluginId": return "InvalidRegionPlugin";
                    case "getDaoObjectAsync": ((AsyncPluginJob) args[0]).callback(new IllegalStateException("plugin reached"));
                    return null;
                    case "hashCode": return System.identityHashCode(proxy);
                    case "equals": return proxy == args[0];
                    case "toString": return "InvalidRegionPlugin";
                    default: return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                    }
                });
        ModuleDalPlugin dalPlugin = dc -> new DaoPlugin[] {plugin};
        module[0] = (CacsModule) Proxy.newProxyInstance(CacsModule.class.getClassLoader(),
                new Class<?>[] {CacsModule.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                    case "getModuleDalPlugin": return dalPlugin;
                    case "hashCode": return System.identityHashCode(proxy);
                    case "equals": return proxy == args[0];
                    case "toString": return "InvalidRegionModule";
                    default: return null;
                    }
                });
        CacsModuleRepository.getInstance().registerCacsModule(module[0]);
        try {
            DaoContext context = Dal.createDaoContext("PreferredInvalidRegion");
            context.setAttribute("PREFERRED_PLUGIN", plugin.getClass().getName());
            DaoFactory factory = Dal.getDaoFactory(new SyncDaoJob(), context);
            try {
                factory.getDaoObject(new SyncDaoJob(), CaXPath.valueOf("/domain/station[id='S1']"));
            } catch (Exception expected) {
                // no plugin may handle the request
            }
            assertTrue(calls.toString(), !calls.contains("getDaoObjectAsync"));
        } finally {
            CacsModuleRepository.getInstance().unregisterCacsModule(module[0]);
        }
    }
}
