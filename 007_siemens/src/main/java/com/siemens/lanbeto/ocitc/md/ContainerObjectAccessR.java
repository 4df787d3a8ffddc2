/*
 * Exposes ContainerObjectAccess for element type T2 as an ObjectReader, without adding state or
 * methods of its own. Each of the three constructors only forwards one, two or three container
 * classes, in the order given, to the matching superclass constructor. The class is not abstract,
 * so every method ObjectReader requires is supplied by ContainerObjectAccess or by interface
 * defaults.
 */
package com.siemens.lanbeto.ocitc.md;

import com.siemens.lanbeto.concert.externalinterface.omaccess.WSObjectIF;
import com.siemens.lanbeto.concert.omaccess.container.ContainerBase;
import com.siemens.lanbeto.external.ObjectReader;

public class ContainerObjectAccessR<T1, T2> extends ContainerObjectAccess<T1, T2> implements ObjectReader<T2> {
    /**
     * Three-container form; the container classes are passed on unchanged as classT1, classT2,
     * classT3.
     */
    public ContainerObjectAccessR(
            Class<? extends ContainerBase<? extends WSObjectIF<T1>, ? extends WSObjectIF<T1>, ? extends WSObjectIF<T1>>> classT1,
            Class<? extends ContainerBase<? extends WSObjectIF<T1>, ? extends WSObjectIF<T1>, ? extends WSObjectIF<T1>>> classT2,
            Class<? extends ContainerBase<? extends WSObjectIF<T1>, ? extends WSObjectIF<T1>, ? extends WSObjectIF<T1>>> classT3) {
        super(classT1, classT2, classT3);
    }

    public ContainerObjectAccessR(
            Class<? extends ContainerBase<? extends WSObjectIF<T1>, ? extends WSObjectIF<T1>, ? extends WSObjectIF<T1>>> classT1,
            Class<? extends ContainerBase<? extends WSObjectIF<T1>, ? extends WSObjectIF<T1>, ? extends WSObjectIF<T1>>> classT2) {
        super(classT1, classT2);
    }

    public ContainerObjectAccessR(
            Class<? extends ContainerBase<? extends WSObjectIF<T1>, ? extends WSObjectIF<T1>, ? extends WSObjectIF<T1>>> classT1) {
        super(classT1);
    }
}
