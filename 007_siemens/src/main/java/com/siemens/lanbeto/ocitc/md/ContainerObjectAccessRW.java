/*
 * Exposes ContainerObjectAccess for element type T2 as both an ObjectReader and an ObjectWrite,
 * with no state or methods of its own. Each of the three constructors only forwards one, two or
 * three container classes, in order, to the matching superclass constructor. The class is not
 * abstract, so the superclass or interface defaults meet every method both interfaces require.
 */
package com.siemens.lanbeto.ocitc.md;

import com.siemens.lanbeto.concert.externalinterface.omaccess.WSObjectIF;
import com.siemens.lanbeto.concert.omaccess.container.ContainerBase;
import com.siemens.lanbeto.external.ObjectReader;
import com.siemens.lanbeto.external.ObjectWrite;

public class ContainerObjectAccessRW<T1, T2> extends ContainerObjectAccess<T1, T2> implements ObjectReader<T2>,
		ObjectWrite<T2> {
	/**
	 * Three-container form; the classes are handed on unchanged.
	 */
	public ContainerObjectAccessRW(
			Class<? extends ContainerBase<? extends WSObjectIF<T1>, ? extends WSObjectIF<T1>, ? extends WSObjectIF<T1>>> classT1,
			Class<? extends ContainerBase<? extends WSObjectIF<T1>, ? extends WSObjectIF<T1>, ? extends WSObjectIF<T1>>> classT2,
			Class<? extends ContainerBase<? extends WSObjectIF<T1>, ? extends WSObjectIF<T1>, ? extends WSObjectIF<T1>>> classT3) {
		super(classT1, classT2, classT3);
	}

	public ContainerObjectAccessRW(
			Class<? extends ContainerBase<? extends WSObjectIF<T1>, ? extends WSObjectIF<T1>, ? extends WSObjectIF<T1>>> classT1,
			Class<? extends ContainerBase<? extends WSObjectIF<T1>, ? extends WSObjectIF<T1>, ? extends WSObjectIF<T1>>> classT2) {
		super(classT1, classT2);
	}

	public ContainerObjectAccessRW(
			Class<? extends ContainerBase<? extends WSObjectIF<T1>, ? extends WSObjectIF<T1>, ? extends WSObjectIF<T1>>> classT1) {
		super(classT1);
	}
}
