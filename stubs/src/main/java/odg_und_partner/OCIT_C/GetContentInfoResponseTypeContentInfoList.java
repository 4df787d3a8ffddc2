package odg_und_partner.OCIT_C;

/**
 * Stand-in for a bean of the OCIT-C interface standard (generated Axis binding, not served):
 * only the members this project calls.
 */
public class GetContentInfoResponseTypeContentInfoList implements java.io.Serializable {
    private odg_und_partner.OCIT_C.GetContentInfoResponseTypeContentInfoListContentInfo[] contentInfo;

    public GetContentInfoResponseTypeContentInfoList() {
    }

    public GetContentInfoResponseTypeContentInfoList(odg_und_partner.OCIT_C.GetContentInfoResponseTypeContentInfoListContentInfo[] contentInfo) {
        this.contentInfo = contentInfo;
    }

    public odg_und_partner.OCIT_C.GetContentInfoResponseTypeContentInfoListContentInfo[] getContentInfo() {
        return contentInfo;
    }

    public void setContentInfo(odg_und_partner.OCIT_C.GetContentInfoResponseTypeContentInfoListContentInfo[] contentInfo) {
        this.contentInfo = contentInfo;
    }
}
