/*
 * Exposes ContainerObjectAccess for element type T2 only as an ObjectWrite, with no reader
 * interface and no state or methods of its own. Each of the three constructors forwards one, two
 * or three container classes, in order, to the matching superclass constructor. Because the class
 * is not abstract, every method ObjectWrite requires comes from ContainerObjectAccess or from
 * interface defaults.
 */
package com.siemens.lanbeto.ocitc.md;

import com.siemens.lanbeto.concert.externalinterface.omaccess.WSObjectIF;
import com.siemens.lanbeto.concert.omaccess.container.ContainerBase;
import com.siemens.lanbeto.external.ObjectWrite;

public class ContainerObjectAccessW<T1, T2> extends ContainerObjectAccess<T1, T2> implements ObjectWrite<T2> {
    /**
     * Three-container form; the classes are passed on unchanged.
     */
    public ContainerObjectAccessW(
            Class<? extends ContainerBase<? extends WSObjectIF<T1>, ? extends WSObjectIF<T1>, ? extends WSObjectIF<T1>>> classT1,
            Class<? extends ContainerBase<? extends WSObjectIF<T1>, ? extends WSObjectIF<T1>, ? extends WSObjectIF<T1>>> classT2,
            Class<? extends ContainerBase<? extends WSObjectIF<T1>, ? extends WSObjectIF<T1>, ? extends WSObjectIF<T1>>> classT3) {
        super(classT1, classT2, classT3);
    }

    public ContainerObjectAccessW(
            Class<? extends ContainerBase<? extends WSObjectIF<T1>, ? extends WSObjectIF<T1>, ? extends WSObjectIF<T1>>> classT1,
            Class<? extends ContainerBase<? extends WSObjectIF<T1>, ? extends WSObjectIF<T1>, ? extends WSObjectIF<T1>>> classT2) {
        super(classT1, classT2);
    }

    public ContainerObjectAccessW(
            Class<? extends ContainerBase<? extends WSObjectIF<T1>, ? extends WSObjectIF<T1>, ? extends WSObjectIF<T1>>> classT1) {
        super(classT1);
    }

}
