package odg.external.soap;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.rpc.ServiceException;

/**
 * Stand-in for the Axis service locator of the OCIT-C interface standard (generated binding, not
 * served): hands out a {@link OCIT_CSOAPBindingStub} for the endpoint address.
 */
public class OCIT_CIfServiceLocator extends org.apache.axis.client.Service {

    private static final long serialVersionUID = 1L;

    private String OCIT_CSOAP_address = "http://localhost:8080/OCIT-C/services/OCIT_CSOAP";

    public OCIT_CIfServiceLocator() {
    }

    public String getOCIT_CSOAPAddress() {
        return OCIT_CSOAP_address;
    }

    public void setOCIT_CSOAPEndpointAddress(String address) {
        OCIT_CSOAP_address = address;
    }

    public OCIT_C getOCIT_CSOAP() throws ServiceException {
        try {
            return getOCIT_CSOAP(new URL(OCIT_CSOAP_address));
        } catch (MalformedURLException e) {
            throw new ServiceException(e);
        }
    }

    public OCIT_C getOCIT_CSOAP(URL portAddress) throws ServiceException {
        try {
            OCIT_CSOAPBindingStub stub = new OCIT_CSOAPBindingStub(portAddress, this);
            stub.setPortName("OCIT_CSOAP");
            return stub;
        } catch (org.apache.axis.AxisFault e) {
            throw new ServiceException(e);
        }
    }
}
