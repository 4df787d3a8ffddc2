/*
 * Binds the root element cookieValues to an anonymous type that keeps the content of
 * CookieValuesType unchanged, adding nothing.
 */
package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "cookieValues")
public class CookieValues
    extends CookieValuesType
{


}
