/*
 * Runs its own Axis engine for the OCIT-C SOAP service instead of the web application's
 * configuration. The constructor builds a WSDD deployment string once, with one document/literal
 * operation per row of OPERATIONS and a bean or enum type mapping for each class TypesUtils lists,
 * and hands it to an AxisServer. getEngine returns that server to the AxisServlet machinery.
 * doPost refuses requests while a registered availability check says no, and deployTypeMapping
 * adds further mappings to the same engine's configuration.
 */
package com.siemens.lanbeto.ocitc.soap;

import com.siemens.lanbeto.extif.ServiceAvailableIF;

import java.io.IOException;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.namespace.QName;

import odg.external.soap.OCIT_CSOAPBindingSkeleton;
import odg.external.soap.TypesUtils;

import org.apache.axis.ConfigurationException;
import org.apache.axis.configuration.XMLStringProvider;
import org.apache.axis.deployment.wsdd.WSDDDeployment;
import org.apache.axis.deployment.wsdd.WSDDService;
import org.apache.axis.deployment.wsdd.WSDDTypeMapping;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;
import org.apache.axis.encoding.ser.EnumDeserializerFactory;
import org.apache.axis.encoding.ser.EnumSerializerFactory;
import org.apache.axis.server.AxisServer;
import org.apache.axis.transport.http.AxisServlet;

/**
 * Axis servlet of the OCIT-C server: serves the service OCIT_CSOAP (document/literal, the
 * operations of {@link odg.external.soap.OCIT_C} on {@link OCIT_CSOAPBindingSkeleton}) with the
 * bean mappings of the OCIT-C binding, and answers "service unavailable" until the service is
 * available.
 */
public class OcitCServlet extends AxisServlet {

	private static final long serialVersionUID = 1L;

	static final String SERVICE_NAME = "OCIT_CSOAP";

	/**
	 * Each row holds the operation name, its request type and its response type, the types as
	 * local names in the OCIT-C namespace; deployment() turns each row into one operation element.
	 */
	private static final String[][] OPERATIONS = {
		{ "getContentInfo", "GetContentInfoType", "GetContentInfoResponseType" },
		{ "inquireAll", "InquireAllType", "InquireAllResponseType" },
		{ "get", "GetType", "GetResponseType" },
		{ "wait4Get", "Wait4GetType", "Wait4GetResponseType" },
		{ "put", "PutType", "PutResponseType" },
		{ "delete", "DeleteType", "DeleteResponseType" },
	};

	private final AxisServer axisServer;
	/**
	 * Stays null until set, and while it is null doPost passes every request through.
	 */
	private ServiceAvailableIF serviceAvailable = null;

	public OcitCServlet() {
		// The engine's configuration comes only from the generated string.
		axisServer = new AxisServer(new XMLStringProvider(deployment()));
	}

	private static String deployment() {
		StringBuilder wsdd = new StringBuilder();
		wsdd.append("<deployment xmlns='http://xml.apache.org/axis/wsdd/'"
				+ " xmlns:java='http://xml.apache.org/axis/wsdd/providers/java'>");
		wsdd.append("<transport name='http' pivot='java:org.apache.axis.transport.http.HTTPSender'/>");
		// deployTypeMapping looks the service up by this same SERVICE_NAME, so both places must
		// keep using the constant.
		wsdd.append("<service name='").append(SERVICE_NAME).append("' provider='java:RPC' style='document' use='literal'>");
		wsdd.append("<parameter name='className' value='").append(OCIT_CSOAPBindingSkeleton.class.getName()).append("'/>");
		wsdd.append("<parameter name='allowedMethods' value='*'/>");
		wsdd.append("<namespace>").append(TypesUtils.NS_OCIT_C).append("</namespace>");
		for (String[] op : OPERATIONS) {
			QName in = typeOf(op[1]);
			QName out = typeOf(op[2]);
			// For the row getContentInfo this yields qname o:getContentInfo, returnQName
			// o:getContentInfoResponse and returnType t:GetContentInfoResponseType, with o and t
			// both bound to NS_OCIT_C because typeOf builds every type in that namespace.
			wsdd.append("<operation name='").append(op[0]).append("' qname='o:").append(op[0])
					.append("' returnQName='o:").append(op[0]).append("Response' returnType='t:").append(out.getLocalPart())
					.append("' xmlns:o='").append(TypesUtils.NS_OCIT_C).append("' xmlns:t='").append(out.getNamespaceURI()).append("'>");
			// The single parameter shares the operation's qname and takes the request type, so the
			// request element is named after the operation.
			wsdd.append("<parameter qname='o:").append(op[0]).append("' type='t:").append(in.getLocalPart()).append("'/>");
			wsdd.append("</operation>");
		}
		// Enumeration classes get the Enum serializer and deserializer factories, all other
		// classes the Bean ones, and encodingStyle is empty to match the literal use of the
		// service.
		for (Class<?> type : TypesUtils.getBeanClasses()) {
			QName xmlType = TypesUtils.getXmlType(type);
			boolean isEnum = TypesUtils.isEnumeration(type);
			wsdd.append("<typeMapping qname='t:").append(xmlType.getLocalPart()).append("' xmlns:t='")
					.append(xmlType.getNamespaceURI()).append("' type='java:").append(type.getName())
					.append("' serializer='").append((isEnum ? EnumSerializerFactory.class : BeanSerializerFactory.class).getName())
					.append("' deserializer='").append((isEnum ? EnumDeserializerFactory.class : BeanDeserializerFactory.class).getName())
					.append("' encodingStyle=''/>");
		}
		wsdd.append("</service></deployment>");
		return wsdd.toString();
	}

	private static QName typeOf(String requestOrResponseType) {
		return new QName(TypesUtils.NS_OCIT_C, requestOrResponseType);
	}

	/**
	 * @return the engine of the OCIT-C service, not one from the web application's configuration
	 */
	@Override
	public AxisServer getEngine() {
		// Returning this engine makes the inherited request handling run against the generated
		// deployment.
		return axisServer;
	}

	public void setServcieAvailable(ServiceAvailableIF serviceAvailable) {
		this.serviceAvailable = serviceAvailable;
	}

	@Override
	public void doPost(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
		// The check runs before Axis sees the request, so a refused request gets 503 and never
		// reaches the skeleton.
		if (serviceAvailable != null && !serviceAvailable.isAvailable()) {
			res.sendError(HttpServletResponse.SC_SERVICE_UNAVAILABLE, "Service not yet available");
			return;
		}
		super.doPost(req, res);
	}

	/**
	 * Adds type mappings to the OCIT-C service.
	 */
	public void deployTypeMapping(List<WSDDTypeMapping> typeMappings) throws ConfigurationException {
		// The cast holds because the constructor always builds the engine on an XMLStringProvider.
		WSDDDeployment deployment = ((XMLStringProvider) axisServer.getConfig()).getDeployment();
		WSDDService service = deployment.getWSDDService(new QName(SERVICE_NAME));
		for (WSDDTypeMapping typeMapping : typeMappings) {
			service.deployTypeMapping(typeMapping);
		}
		// The service is redeployed once after all mappings are added, and global options are
		// refreshed, so one call handles the whole list.
		deployment.deployService(service);
		axisServer.refreshGlobalOptions();
	}
}
