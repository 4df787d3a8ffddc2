/*
 * Writes a bean as literal XML through Axis. serialize builds a fresh message context and
 * registers bean serializers for the bean's class and, recursively, for property classes of the
 * same package. It then writes one element without a declaration or indentation. Nothing is shared
 * between calls, so each call creates a new AxisServer.
 */
package com.siemens.lanbeto.external;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.IOException;
import java.io.Writer;

import javax.xml.namespace.QName;

import org.apache.axis.MessageContext;
import org.apache.axis.encoding.SerializationContext;
import org.apache.axis.encoding.TypeMapping;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;
import org.apache.axis.server.AxisServer;

/**
 * Serialization of the beans of the project's external interfaces as XML (Axis bean mapping,
 * literal): the element of the bean under the given name, its properties as child elements.
 */
public final class TypesUtils {

    private TypesUtils() {
    }

    /**
     * Writes the bean as the element of the given name.
     *
     * @param bean a bean of the external interfaces
     * @param writer where the XML goes
     * @param elementName name of the element; its namespace is the namespace of the bean types
     * @throws IOException if the bean can not be written
     */
    public static void serialize(Object bean, Writer writer, QName elementName) throws IOException {
        MessageContext context = new MessageContext(new AxisServer());
        // An empty encoding style selects literal rather than SOAP-encoded output.
        context.setEncodingStyle("");
        TypeMapping mapping = context.getTypeMappingRegistry().getOrMakeTypeMapping("");
        // Registration happens before serializing so that nested bean properties find their
        // serializers.
        register(mapping, bean.getClass(), elementName.getNamespaceURI());
        SerializationContext serializer = new SerializationContext(writer, context);
        serializer.setPretty(false);
        serializer.setSendDecl(false);
        // The element's XML type is the bean's simple class name in the element's namespace; with
        // sendNull TRUE and sendType FALSE, no xsi:type is written.
        serializer.serialize(elementName, null, bean, new QName(elementName.getNamespaceURI(),
            bean.getClass().getSimpleName()), Boolean.TRUE, Boolean.FALSE);
    }

    /** Registers the bean class and the bean classes of its properties, in the namespace. */
    private static void register(TypeMapping mapping, Class<?> type, String namespace) throws IOException {
        QName xmlType = new QName(namespace, type.getSimpleName());
        // An existing registration ends the recursion, which also stops it on types that refer to
        // each other.
        if (mapping.isRegistered(type, xmlType)) {
            return;
        }
        mapping.register(type, xmlType, new BeanSerializerFactory(type, xmlType),
            new BeanDeserializerFactory(type, xmlType));
        try {
            for (PropertyDescriptor property : Introspector.getBeanInfo(type, Object.class).getPropertyDescriptors()) {
                Class<?> propertyType = property.getPropertyType();
                if (propertyType != null && propertyType.isArray()) {
                    // Arrays register their element class, e.g. a Foo[] property registers Foo.
                    propertyType = propertyType.getComponentType();
                }
                // Only classes from the bean's own package are mapped, and others such as String
                // keep the default mapping.
                if (propertyType != null && propertyType.getPackage() == type.getPackage()) {
                    register(mapping, propertyType, namespace);
                }
            }
        } catch (java.beans.IntrospectionException e) {
            throw new IOException("Cannot map " + type, e);
        }
    }
}
