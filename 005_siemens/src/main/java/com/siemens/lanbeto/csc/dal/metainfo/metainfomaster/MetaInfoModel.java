package com.siemens.lanbeto.csc.dal.metainfo.metainfomaster;

import java.util.Collection;

/**
 * Ahora solo se soporta el usar información de MetaInfo de modelos de DAO
 * y de plugins de una manera conjunta (vea {@link MetaInfoMaster}).
 *
 */
public interface MetaInfoModel {

   /**
    * Desde el punto de vista de los modelos de datos la versión es conjunta.
    * Significa, que basta leer una única vez la versión de este nodo
    * independientemente de dónde se encuentra en el árbol.
    * @return versión del modelo a partir de la cual se define {@code this}
    */
   long getModelVersion();

   /**
    * Devuelve los plugin que implementan algún modelo de datos utilizado.
    * se permite
    * java.lang.String "intern"et.
    *
    * @return colección de plugins que lo implementan
    */
   Collection getSupportingPlugins();


   /**
    * Devuelve los modelos de datos utilizados definidos utilizando el String
    * del path del modelo de dataos.
    * se permite
    * java.lang.String "intern"et.
    *
    * @return colección con los id de los modelos de datos
    */
   Collection getSupportingDataModels();
}
