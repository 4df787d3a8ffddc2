package odg.external.soap;

import java.io.Writer;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;
import org.apache.axis.encoding.ser.EnumDeserializerFactory;
import org.apache.axis.encoding.ser.EnumSerializerFactory;

/**
 * Stand-in for the type helper of the OCIT-C interface standard binding (generated, not served):
 * the XML type of each bean of the interface (its package as namespace, its class name as local
 * part) and the Axis bean and enumeration mappings of all of them.
 */
public final class TypesUtils {

    /** namespace of the service's operations and of the odg_und_partner.OCIT_C beans */
    public static final String NS_OCIT_C = namespace(odg_und_partner.OCIT_C.DataList.class);

    private static final List<Class<?>> BEANS = Arrays.<Class<?>>asList(
        odg_und_partner.OCIT_C.BaddsType.class,
        odg_und_partner.OCIT_C.DataList.class,
        odg_und_partner.OCIT_C.DataListDs.class,
        odg_und_partner.OCIT_C.DeleteResponseType.class,
        odg_und_partner.OCIT_C.DeleteResponseTypeDeleteBadList.class,
        odg_und_partner.OCIT_C.DeleteType.class,
        odg_und_partner.OCIT_C.Filter.class,
        odg_und_partner.OCIT_C.FilterList.class,
        odg_und_partner.OCIT_C.GetContentInfoResponseType.class,
        odg_und_partner.OCIT_C.GetContentInfoResponseTypeContentInfoList.class,
        odg_und_partner.OCIT_C.GetContentInfoResponseTypeContentInfoListContentInfo.class,
        odg_und_partner.OCIT_C.GetContentInfoType.class,
        odg_und_partner.OCIT_C.GetResponseType.class,
        odg_und_partner.OCIT_C.GetType.class,
        odg_und_partner.OCIT_C.IdentifierType.class,
        odg_und_partner.OCIT_C.InquireAllResponseType.class,
        odg_und_partner.OCIT_C.InquireAllType.class,
        odg_und_partner.OCIT_C.PutResponseType.class,
        odg_und_partner.OCIT_C.PutResponseTypeBadList.class,
        odg_und_partner.OCIT_C.PutResponseTypeBadListBadds.class,
        odg_und_partner.OCIT_C.PutType.class,
        odg_und_partner.OCIT_C.PutTypePutList.class,
        odg_und_partner.OCIT_C.PutTypePutListPutds.class,
        odg_und_partner.OCIT_C.Wait4GetResponseType.class,
        odg_und_partner.OCIT_C.Wait4GetType.class,
        odg_und_partner.OCIT_C.WaitResponseListType.class,
        odg_und_partner.OCIT_C.Watchdog.class,
        odg_und_partner.external.control.ControlValue.class,
        odg_und_partner.external.environmentsensor.DataType.class,
        odg_und_partner.external.global.CoType.class,
        odg_und_partner.external.global.Co_descriptionType.class,
        odg_und_partner.external.global.Description.class,
        odg_und_partner.external.global.DescriptionRel_Ids.class,
        odg_und_partner.external.global.InLanesType.class,
        odg_und_partner.external.global.LocationType.class,
        odg_und_partner.external.global.LocationTypeNetref.class,
        odg_und_partner.external.global.LocationTypeReference.class,
        odg_und_partner.external.global.RawDataBlock.class,
        odg_und_partner.external.global.RawDataBlockRawData.class,
        odg_und_partner.external.global.RawDataBlockRawDataData.class,
        odg_und_partner.external.global.RestrictionType.class,
        odg_und_partner.external.global.RestrictionTypeCapacity_reduction.class,
        odg_und_partner.external.global.RoaddescriptionType.class,
        odg_und_partner.external.global.Timeline.class,
        odg_und_partner.external.infopoint.ContentDefinitionType.class,
        odg_und_partner.external.infopoint.DataType.class,
        odg_und_partner.external.infopoint.ImageType.class,
        odg_und_partner.external.infopoint.ImageTypeText.class,
        odg_und_partner.external.infopoint.InfoPoint_Cmd.class,
        odg_und_partner.external.infopoint.SwitchCmdType.class,
        odg_und_partner.external.intersection_rawData.DigOutRawDataBlock.class,
        odg_und_partner.external.intersection_rawData.DigOutRawDataBlockData.class,
        odg_und_partner.external.intersection_rawData.DigOutRawType.class,
        odg_und_partner.external.intersection_rawData.NamedValueFilterType.class,
        odg_und_partner.external.intersection_rawData.NamedValueRawDataBlock.class,
        odg_und_partner.external.intersection_rawData.NamedValueRawDataBlockData.class,
        odg_und_partner.external.intersection_rawData.NamedValueRawType.class,
        odg_und_partner.external.intersectiondata.ControlMethodParameterType.class,
        odg_und_partner.external.intersectiondata.IntersectionStatus.class,
        odg_und_partner.external.intersectiondata.IsCommandType.class,
        odg_und_partner.external.intersectiondata.IsFeatureType.class,
        odg_und_partner.external.intersectiondata.PredefCommand.class,
        odg_und_partner.external.intersectiondata.SGTimes.class,
        odg_und_partner.external.operatingmessages.MessageTypeExt.class,
        odg_und_partner.external.operatingmessages.OperatingMessage.class,
        odg_und_partner.external.operatingmessages.ParamType.class,
        odg_und_partner.external.operatingmessages.ParamTypeParamId.class,
        odg_und_partner.external.parking.ParkingData.class,
        odg_und_partner.external.pt.LinePerLinkType.class,
        odg_und_partner.external.pt.LinkType.class,
        odg_und_partner.external.pt.ValuesType.class,
        odg_und_partner.external.trafficdata.AccumulatedValueType.class,
        odg_und_partner.external.trafficdata.CalculatedValueType.class,
        odg_und_partner.external.trafficdata.CurrentValueType.class,
        odg_und_partner.external.trafficlink.CurrentLinkType.class,
        odg_und_partner.external.trafficlink.PredictionLinkType.class,
        odg_und_partner.external.trafficmessages.Depending_messagesType.class,
        odg_und_partner.external.trafficmessages.PublicdisplayType.class,
        odg_und_partner.external.trafficmessages.TMType.class,
        odg_und_partner.external.trafficmessages.TMTypeAdmin.class,
        odg_und_partner.external.trafficmessages.TMTypeComment.class,
        odg_und_partner.external.trafficmessages.TMTypeEx.class,
        odg_und_partner.external.trafficmessages.TMTypeExAddInfo.class,
        odg_und_partner.external.trafficmessages.ValidityType.class);

    private static final Set<Class<?>> ENUMS = new HashSet<Class<?>>(Arrays.<Class<?>>asList(
        odg_und_partner.OCIT_C.ErrorCode.class,
        odg_und_partner.OCIT_C.ObjectState.class,
        odg_und_partner.external.global.RestrictionTypeCapacity_reductionKind.class,
        odg_und_partner.external.global.RoaddescriptionTypeDirection.class,
        odg_und_partner.external.pt.ValuesTypePtType.class,
        odg_und_partner.external.trafficmessages.Depending_messagesTypeDetectiontype.class,
        odg_und_partner.external.trafficmessages.Depending_messagesTypeMessagetype.class,
        odg_und_partner.external.trafficmessages.PublicdisplayTypeKind.class,
        odg_und_partner.external.trafficmessages.ValidityTypeKind.class));

    private TypesUtils() {
    }

    private static String namespace(Class<?> type) {
        return "urn:" + type.getPackage().getName();
    }

    /**
     * @return the XML type of a bean class of the interface
     */
    public static QName getXmlType(Class<?> type) {
        return new QName(namespace(type), type.getSimpleName());
    }

    /**
     * @return all bean and enumeration classes of the interface
     */
    public static List<Class<?>> getBeanClasses() {
        List<Class<?>> all = new java.util.ArrayList<Class<?>>(BEANS);
        all.addAll(ENUMS);
        return all;
    }

    /**
     * @return whether the class is an enumeration of the interface (rather than a bean)
     */
    public static boolean isEnumeration(Class<?> type) {
        return ENUMS.contains(type);
    }

    /**
     * Registers the serializer and deserializer of one interface class on a call.
     */
    public static void registerTypeMapping(Call call, Class<?> type) {
        QName xmlType = getXmlType(type);
        if (ENUMS.contains(type)) {
            call.registerTypeMapping(type, xmlType, new EnumSerializerFactory(type, xmlType),
                    new EnumDeserializerFactory(type, xmlType));
        } else {
            call.registerTypeMapping(type, xmlType, new BeanSerializerFactory(type, xmlType),
                    new BeanDeserializerFactory(type, xmlType));
        }
    }
}
