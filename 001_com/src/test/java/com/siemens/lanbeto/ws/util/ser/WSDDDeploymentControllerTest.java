package com.siemens.lanbeto.ws.util.ser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.siemens.lanbeto.ws.protokoll.PutType;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.apache.axis.encoding.TypeMapping;
import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Merging of the WSDD resources: the type mappings of protokollmgr/deploy_0.wsdd ... deploy_9.wsdd (here the test's
 * deploy_9.wsdd) join the TMCWebServices service of deploy.wsdd, and createCall registers all of them for the client.
 */
public class WSDDDeploymentControllerTest
{
    /** Bean of the test's deploy_9.wsdd. */
    public static class MergedBean
    {
        private String value;

        public String getValue()
        {
            return value;
        }

        public void setValue(String value)
        {
            this.value = value;
        }
    }

    @Test
    public void numberedDeploymentsAddTheirTypeMappingsToTheService() throws Exception
    {
        Element service = (Element) WSDDDeploymentController.getInstance().getDeploymentAsDocument().getElementsByTagName("service").item(0);
        assertEquals("TMCWebServices", service.getAttribute("name"));
        NodeList typeMappings = service.getElementsByTagName("typeMapping");
        Element last = (Element) typeMappings.item(typeMappings.getLength() - 1);
        assertEquals("ns:MergedBean", last.getAttribute("qname"));
        assertEquals("http://lanbeto.siemens.com/ws/test", last.getAttribute("xmlns:ns"));
    }

    @Test
    public void createCallRegistersTheMergedTypeMappings() throws Exception
    {
        Call call = WSDDDeploymentController.getInstance().createCall((Call) new Service().createCall());
        TypeMapping typeMapping = call.getMessageContext().getTypeMapping();
        assertEquals(new QName("http://lanbeto.siemens.com/ws/protokoll", "PutType"), typeMapping.getTypeQName(PutType.class));
        assertEquals(new QName("http://lanbeto.siemens.com/ws/test", "MergedBean"), typeMapping.getTypeQName(MergedBean.class));
        assertTrue(typeMapping.isRegistered(MergedBean.class, new QName("http://lanbeto.siemens.com/ws/test", "MergedBean")));
    }

    /** Without the default deployment the numbered deployments alone are merged and registered. */
    @Test
    public void numberedDeploymentsAreRegisteredWithoutTheDefaultDeployment() throws Exception
    {
        WSDDDeploymentController controller = WSDDDeploymentController.getInstance();
        controller.setTypeMappingWSDDDefaultDocument("missing.wsdd");
        try
        {
            Call call = controller.createCall((Call) new Service().createCall());
            assertEquals(new QName("http://lanbeto.siemens.com/ws/test", "MergedBean"), call.getMessageContext().getTypeMapping().getTypeQName(MergedBean.class));
        }
        finally
        {
            controller.setTypeMappingWSDDDefaultDocument("deploy.wsdd");
        }
    }
}
