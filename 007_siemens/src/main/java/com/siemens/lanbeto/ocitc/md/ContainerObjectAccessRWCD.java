/*
 * Extends the read/write container access so that it is also an ObjectCreate and an ObjectDelete
 * for T2, adding no state or methods. Its three constructors take one, three or two container
 * classes and pass them unchanged to ContainerObjectAccessRW, which forwards them to
 * ContainerObjectAccess. Every method the two added interfaces require must therefore come from
 * that chain or from defaults.
 */
package com.siemens.lanbeto.ocitc.md;

import com.siemens.lanbeto.concert.externalinterface.omaccess.WSObjectIF;
import com.siemens.lanbeto.concert.omaccess.container.ContainerBase;
import com.siemens.lanbeto.external.ObjectCreate;
import com.siemens.lanbeto.external.ObjectDelete;

public class ContainerObjectAccessRWCD<T1, T2> extends ContainerObjectAccessRW<T1, T2> implements ObjectCreate<T2>,
		ObjectDelete<T2> {
	/**
	 * Single-container form; the constructors here appear in the order one, three, two.
	 */
	public ContainerObjectAccessRWCD(
			Class<? extends ContainerBase<? extends WSObjectIF<T1>, ? extends WSObjectIF<T1>, ? extends WSObjectIF<T1>>> classT1) {
		super(classT1);
	}

	public ContainerObjectAccessRWCD(
			Class<? extends ContainerBase<? extends WSObjectIF<T1>, ? extends WSObjectIF<T1>, ? extends WSObjectIF<T1>>> classT1,
			Class<? extends ContainerBase<? extends WSObjectIF<T1>, ? extends WSObjectIF<T1>, ? extends WSObjectIF<T1>>> classT2,
			Class<? extends ContainerBase<? extends WSObjectIF<T1>, ? extends WSObjectIF<T1>, ? extends WSObjectIF<T1>>> classT3) {
		super(classT1, classT2, classT3);
	}

	public ContainerObjectAccessRWCD(
			Class<? extends ContainerBase<? extends WSObjectIF<T1>, ? extends WSObjectIF<T1>, ? extends WSObjectIF<T1>>> classT1,
			Class<? extends ContainerBase<? extends WSObjectIF<T1>, ? extends WSObjectIF<T1>, ? extends WSObjectIF<T1>>> classT2) {
		super(classT1, classT2);
	}
}
