/*
 * Reports errors found while building a meta-information tree from an XSD or parsing an XML
 * date/time, passing message and cause to MetaInfoException.
 */
package com.siemens.lanbeto.csc.dal.metainfo.metainfodatamodel;

import com.siemens.lanbeto.csc.dal.metainfo.metainfomaster.MetaInfoException;

public class XsdSchemaException extends MetaInfoException
{
   private static final long serialVersionUID = 1L;

   public XsdSchemaException() {
	super();
   }

   public XsdSchemaException(String message, Throwable cause) {
	super(message, cause);
   }

   public XsdSchemaException(Throwable cause) {
	super(cause);
   }

   /**
    * Callers in this package pass a full readable message here, not a short code.
    */
   public XsdSchemaException(String errorCode) {
	super(errorCode);
   }

}
