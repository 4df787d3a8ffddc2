package com.siemens.lanbeto.ocitc.archive;

import com.siemens.lanbeto.archive.contract.application.ArchiveException;
import com.siemens.lanbeto.concert.accessible.omaccess.controlDescr.ControlDescr;
import com.siemens.lanbeto.concert.accessible.omaccess.controlValues.ControlValues;
import com.siemens.lanbeto.concert.accessible.omaccess.isDescr.ISDescr;
import com.siemens.lanbeto.external.archive.ArchiveReader;
import com.siemens.lanbeto.external.archive.objects.ArchiveISStatus;
import com.siemens.lanbeto.external.om.concert.objects.DetectorCurrentValue;
import com.siemens.lanbeto.external.om.concert.objects.DetectorDescription;
import com.siemens.lanbeto.external.om.concert.objects.DetectorGroupCalculatedValue;
import com.siemens.lanbeto.external.om.concert.objects.DetectorGroupCurrentValue;
import com.siemens.lanbeto.external.om.concert.objects.DetectorGroupDescription;
import com.siemens.lanbeto.external.om.concert.objects.IsPredefined;
import com.siemens.lanbeto.extif.util.StandardObjectTypeCfgIds;

import java.util.HashMap;
import java.util.Map;

import odg_und_partner.OCIT_C.GetResponseType;
import odg_und_partner.external.operatingmessages.OperatingMessage;

import org.apache.axis.types.NMToken;

/** This class finds an implementation for the archive object type
 * in term of  NMToken's, as used by OCIT-C.
 */
public final class OcitCArchiveObjectTypes {
    /** Abstract creator class */
    private static abstract class CreateArchiveReader {
        /** Function that make a new reader
         * @throws ArchiveException In case of archive access errors.
         */
        abstract ArchiveReader<GetResponseType> getNewReader() throws ArchiveException;
    }
    
    /** Class that create a new OcitC MD Archive reader.
     * @param T the archived Data type.
     */
    private static final class CreateMDArchiveReader<T> extends CreateArchiveReader {
        private Class<T> externalClass = null;
        private String typeName = null;
        private String subtypeName = null;
        private String externalNamePath = null;
        
        /** Class that make the archive reader.
         * @param eClass Class / object type name used on external interface
         * @param tName MD Archive type used to store the object type.
         * @param sName MD Archive Subtype used to store the object type.
         */
        CreateMDArchiveReader(Class<T> eClass, String tName, String sName) {
            // A null path makes getNewReader use the reader's three-argument constructor, which
            // applies its own default path.
            this(eClass, tName, sName, null);
        }

        /** Class that make the archive reader.
         * @param eClass Class / object type name used on external interface
         * @param tName MD Archive type used to store the object type.
         * @param sName MD Archive Subtype used to store the object type.
         * @param extNamePath Path to the external name, which in turn is the sort key  
         */
        CreateMDArchiveReader(Class<T> eClass, String tName, String sName, String extNamePath) {
            externalClass = eClass;
            typeName = tName;
            subtypeName = sName;
            externalNamePath = extNamePath;
        }
        
        /** Make new archive reader s
         * @return New reader.
         * @throw ArchiveException In case of archive access errors.
         */
        ArchiveReader<GetResponseType> getNewReader()  throws ArchiveException {
            // A null path selects the constructor that falls back to "DescriptionDP.ShortName".
            if (externalNamePath == null) {
                return new OcitCMDArchiveReader<T>(externalClass, typeName, subtypeName);
            }
            return new OcitCMDArchiveReader<T>(externalClass, typeName, subtypeName, externalNamePath);
        }
    }
    
    /** Class that creates a new SEM Archive reader.
     * @param T the archived Data type.
     */
    private static final class CreateSEMArchiveReader<T> extends CreateArchiveReader {
        /** Function that make a new reader 
         * @throws ArchiveException If read access failed.
         */
        ArchiveReader<GetResponseType> getNewReader()  throws ArchiveException {
            // The SEM reader takes no archive type or subtype. T only fixes the generic type.
            return new OcitCSEMArchiveReader<T>();
        }
    }
    
    /** Map with creator function for all readers. */
    private static final Map<NMToken, CreateArchiveReader> readerCreators = 
        new HashMap<NMToken, CreateArchiveReader>();
    
    static {
        // The map is filled once during class initialisation and is only read afterwards. A lookup
        // matches a request only if its token equals one of these keys.
        readerCreators.put(
            StandardObjectTypeCfgIds.TRAFFIC_DATA_DETECTOR_CURRENT_VALUE,
            new CreateMDArchiveReader<DetectorCurrentValue>(DetectorCurrentValue.class, "Detector", "None"));
        // Several detector object types share the MD type "Detector" with subtype "None". Only the
        // external class tells them apart.
        readerCreators.put(
            StandardObjectTypeCfgIds.TRAFFIC_DATA_DETECTOR_DESCRIPTION,
            new CreateMDArchiveReader<DetectorDescription>(DetectorDescription.class, "Detector", "None"));
        readerCreators.put(
            StandardObjectTypeCfgIds.TRAFFIC_DATA_DETECTOR_GROUP_CALCULATED_VALUE,
            new CreateMDArchiveReader<DetectorGroupCalculatedValue>(DetectorGroupCalculatedValue.class, "Detector", "None"));
        readerCreators.put(
            StandardObjectTypeCfgIds.TRAFFIC_DATA_DETECTOR_GROUP_CURRENT_VALUE,
            new CreateMDArchiveReader<DetectorGroupCurrentValue>(DetectorGroupCurrentValue.class, "Detector", "None"));
        readerCreators.put(
            StandardObjectTypeCfgIds.TRAFFIC_DATA_DETECTOR_GROUP_DESCRIPTION,
            new CreateMDArchiveReader<DetectorGroupDescription>(DetectorGroupDescription.class, "Detector", "None"));
        // The intersection object types all share type "KNOTEN" with subtype "Knoten".
        readerCreators.put(
            StandardObjectTypeCfgIds.INTERSECTION_STATUS,
            new CreateMDArchiveReader<ArchiveISStatus>(ArchiveISStatus.class, "KNOTEN", "Knoten"));
        readerCreators.put(
            StandardObjectTypeCfgIds.INTERSECTION_DESCRIPTION,
            new CreateMDArchiveReader<ISDescr>(ISDescr.class, "KNOTEN", "Knoten"));
        readerCreators.put(
            StandardObjectTypeCfgIds.INTERSECTION_PREDEFINED,
            new CreateMDArchiveReader<IsPredefined>(IsPredefined.class, "KNOTEN", "Knoten"));
        readerCreators.put(
            StandardObjectTypeCfgIds.CONTROL_DESCRIPTION,
            new CreateMDArchiveReader<ControlDescr>(ControlDescr.class, "ControlUz", "None"));
        readerCreators.put(
            StandardObjectTypeCfgIds.CONTROL_VALUES,
            new CreateMDArchiveReader<ControlValues>(ControlValues.class, "ControlUz", "None"));
        // Two distinct ids lead to the SEM reader. A creator keeps no per-request state, since
        // each call builds a fresh reader.
        readerCreators.put(
            StandardObjectTypeCfgIds.OPERATING_MESSAGES_OPERATING_MESSAGE,
            new CreateSEMArchiveReader<OperatingMessage>());
        readerCreators.put(
            StandardObjectTypeCfgIds.OPERATING_MESSAGES_OPERATINGMESSAGE,
            new CreateSEMArchiveReader<OperatingMessage>());
    }

    /** Interface to the external archive.
     * 
     * @param id Object type name as used on the OCIT-C Interface.
     * @return Reader if available.
     * @throws IllegalAccessException If not arhive access is supported on interal object.
     * @throws ArchiveException In case of archive access errors.
     */
    public static ArchiveReader<GetResponseType> createArchiveReader(NMToken id)
    throws IllegalAccessException, ArchiveException {
        // An id without a creator throws IllegalAccessException. The caller answers it with
        // value9.
        CreateArchiveReader creator = readerCreators.get(id);
        if (creator == null) {
            throw new IllegalAccessException("No archive access for " + id);
        }
        // Each call returns a new reader. An ArchiveException raised while constructing it
        // propagates to the caller.
        return creator.getNewReader();
    }
}
