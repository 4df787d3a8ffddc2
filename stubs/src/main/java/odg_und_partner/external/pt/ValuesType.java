package odg_und_partner.external.pt;

/**
 * Stand-in for a bean of the OCIT-C interface standard (generated Axis binding, not served):
 * only the members this project calls.
 */
public class ValuesType implements java.io.Serializable {
    private int count;
    private int speed;
    private int accurancy;
    private odg_und_partner.external.pt.ValuesTypePtType ptType;

    /**
     * Equality here is object identity, unlike an Axis-generated bean, which compares fields.
     */
    public ValuesType() {
    }

    public ValuesType(int count, int speed, int accurancy, odg_und_partner.external.pt.ValuesTypePtType ptType) {
        this.count = count;
        this.speed = speed;
        this.accurancy = accurancy;
        this.ptType = ptType;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getAccurancy() {
        return accurancy;
    }

    public void setAccurancy(int accurancy) {
        this.accurancy = accurancy;
    }

    public odg_und_partner.external.pt.ValuesTypePtType getPtType() {
        return ptType;
    }

    public void setPtType(odg_und_partner.external.pt.ValuesTypePtType ptType) {
        this.ptType = ptType;
    }
}
