package odg_und_partner.OCIT_C;

/**
 * Stand-in for a bean of the OCIT-C interface standard (generated Axis binding, not served):
 * only the members this project calls.
 */
public class GetContentInfoResponseTypeContentInfoListContentInfo implements java.io.Serializable {
    private org.apache.axis.types.NMToken objectTypeName;
    private org.apache.axis.types.URI objectTypeURI;
    private boolean readable;
    private boolean writeable;
    private boolean createable;
    private boolean deleteable;

    public GetContentInfoResponseTypeContentInfoListContentInfo() {
    }

    public org.apache.axis.types.NMToken getObjectTypeName() {
        return objectTypeName;
    }

    public void setObjectTypeName(org.apache.axis.types.NMToken objectTypeName) {
        this.objectTypeName = objectTypeName;
    }

    public org.apache.axis.types.URI getObjectTypeURI() {
        return objectTypeURI;
    }

    public void setObjectTypeURI(org.apache.axis.types.URI objectTypeURI) {
        this.objectTypeURI = objectTypeURI;
    }

    public boolean isReadable() {
        return readable;
    }

    public void setReadable(boolean readable) {
        this.readable = readable;
    }

    public boolean isWriteable() {
        return writeable;
    }

    public void setWriteable(boolean writeable) {
        this.writeable = writeable;
    }

    public boolean isCreateable() {
        return createable;
    }

    public void setCreateable(boolean createable) {
        this.createable = createable;
    }

    public boolean isDeleteable() {
        return deleteable;
    }

    public void setDeleteable(boolean deleteable) {
        this.deleteable = deleteable;
    }
}
