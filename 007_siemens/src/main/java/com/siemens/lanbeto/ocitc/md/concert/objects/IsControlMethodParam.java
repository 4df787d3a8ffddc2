/*
 * Turns a control method parameter received from the web-service side into an XML command string
 * written on the command data point. putSecondWSData must run first to store the parameter.
 * writeToCollection then copies its id, path, method name, interface name and data into the
 * intersectionStates_andCommands parameter type, wraps it in an IntersectionStates_andCommands
 * object, serializes it and writes the text to the XmlCommand field. The object is write-only:
 * getWSData, putWSData and getSecondWSData all throw UnsupportedOperationException.
 */
package com.siemens.lanbeto.ocitc.md.concert.objects;

import com.siemens.lanbeto.concert.omaccess.OMAccessException;
import com.siemens.lanbeto.concert.omaccess.OMCollectionWriteIF;
import com.siemens.lanbeto.external.TypesUtils;
import com.siemens.lanbeto.external.intersectionStates_andCommands.IntersectionStates_andCommands;
import com.siemens.lanbeto.external.om.WSTwinObjectIF;
import com.siemens.lanbeto.external.om.concert.objects.Intersection;

import java.io.StringWriter;

import javax.xml.namespace.QName;

import odg_und_partner.external.intersectiondata.ControlMethodParameterType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IsControlMethodParam extends Intersection<Object> implements
		WSTwinObjectIF<Object, ControlMethodParameterType> {
	private static final long serialVersionUID = 2761738371128918152L;
    private static final Logger LOG = LoggerFactory.getLogger(IsControlMethodParam.class);
    /**
     * Data point name added to the write set in the constructor and matched in writeToCollection.
     */
    private static final String COMMAND_DP = "OCPI2CommandDP";
    /**
     * Null until putSecondWSData stores a value; while it is null, writeToCollection writes
     * nothing beyond what the superclass writes.
     */
    private ControlMethodParameterType controlMethod = null;

    public IsControlMethodParam() {
        // The command data point is the only name this class adds to any inherited name set.
        writeDpNameSet.add(COMMAND_DP);

    }

	@Override
	public boolean writeToCollection(String dpName, OMCollectionWriteIF collection) throws OMAccessException {
		// The superclass result is ignored; this method returns true in every case.
		super.writeToCollection(dpName, collection);
        if (dpName.equals(COMMAND_DP)) {
            // The imported web-service ControlMethodParameterType is copied field by field into
            // the fully qualified intersectionStates_andCommands type of the same name.
            if (controlMethod != null) {
                // write external object into Intersection
                com.siemens.lanbeto.external.intersectionStates_andCommands.ControlMethodParameterType controlParam =
                        new com.siemens.lanbeto.external.intersectionStates_andCommands.ControlMethodParameterType();
                controlParam.setId(controlMethod.getId());
                controlParam.setPath(controlMethod.getPath());
                controlParam.setMethodname(controlMethod.getMethodname());
                controlParam.setInterfacename(controlMethod.getInterfacename());
                controlParam.setData(controlMethod.getData());
                // serialize the command as XML
                String xmlCommandString = "";
                // Any exception while serializing is logged as a warning, and an empty string is
                // then written to XmlCommand, so the field is still set after a failed conversion.
                try {
                    StringWriter result = new StringWriter();
                    IntersectionStates_andCommands cmdObject = new IntersectionStates_andCommands();
                    cmdObject.setIntersectionControlParameter(controlParam);
                    TypesUtils.serialize(cmdObject, result, new QName(
                            "http://lanbeto.siemens.com/ws/external/intersectionStates_andCommands", "cmds"));
                    xmlCommandString = result.toString();
                    result.close();
                } catch (Exception ex) {
                    LOG.warn("Failed to create XML String from command object.", ex);
                    xmlCommandString = "";
                }
                // XmlCommand is set only for the command data point and only while a parameter is
                // stored.
                collection.setValueString("XmlCommand", xmlCommandString);
            }

        }
        return true;
	}

    public Object getWSData() {
        throw new UnsupportedOperationException();
    }

    public boolean putWSData(String source, Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ControlMethodParameterType getSecondWSData() {
        LOG.debug("getSecondWSData() called on write only class!");
        throw new UnsupportedOperationException();
    }

    @Override
	public boolean putSecondWSData(String source,
			ControlMethodParameterType object) {
		setWsSource(source);
		// Replaces any earlier parameter by reference and records the source through setWsSource;
		// later writes serialize this latest object.
		controlMethod = object;
		return true;
	}

}
