package com.siemens.lanbeto.ws.topology;

/**
 * Web service of a VM
 */
public class WebserviceType implements java.io.Serializable {
    private String login;
    private String password;
    private Integer soapport;
    private Integer rmiport;

    private static final long serialVersionUID = 4001L;

    public WebserviceType() {
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Integer getSoapport() {
        return soapport;
    }

    public void setSoapport(Integer soapport) {
        this.soapport = soapport;
    }

    public Integer getRmiport() {
        return rmiport;
    }

    public void setRmiport(Integer rmiport) {
        this.rmiport = rmiport;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("{");
        sb.append(" login=").append(login);
        sb.append(" password=").append(password);
        sb.append(" soapport=").append(soapport);
        sb.append(" rmiport=").append(rmiport);
        return sb.append("}").toString();
    }
}
