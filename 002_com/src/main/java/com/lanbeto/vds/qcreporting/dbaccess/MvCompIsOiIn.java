/*
 * Orders MvQcQResult objects by the shared QcResultBaseCompIsOiIn rule.
 */
package com.lanbeto.vds.qcreporting.dbaccess;

import java.util.Comparator;

class MvCompIsOiIn implements Comparator<MvQcQResult> {
    @Override
    public int compare(MvQcQResult o1, MvQcQResult o2) {
        return QcResultBaseCompIsOiIn.compIsOiIn(o1,o2);
    }
}
