/*
 * Base of all natural keys: a domain short name plus an ordered array of numbers that subclasses
 * read by index. Equality requires the exact same class, so keys of different kinds never match
 * even with equal numbers; hashCode is consistent with equals.
 */
package com.lanbeto.nkey;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Natural key of an object of the traffic system: the short name of its domain and the numbers
 * that name it within the domain. Keys are values: equal class, domain and numbers are equal keys.
 */
public class NkSystem implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String domainShortName;
    /**
     * Order matters: subclasses define what each index means and equals compares the arrays
     * element by element.
     */
    private final int[] numbers;

    protected NkSystem(String domainShortName, int... numbers) {
        this.domainShortName = domainShortName;
        this.numbers = numbers;
    }

    public String getDomainShortName() {
        return domainShortName;
    }

    /**
     * An index beyond the numbers passed in throws ArrayIndexOutOfBoundsException.
     */
    protected int number(int idx) {
        return numbers[idx];
    }

    /** "(domain) n1.n2..." */
    public String toStr() {
        StringBuilder sb = new StringBuilder("(").append(domainShortName).append(")");
        // Space before the first number, dots between the rest: ("D1", 1, 2, 3) gives "(D1)
        // 1.2.3".
        for (int i = 0; i < numbers.length; i++)
            sb.append(i == 0 ? " " : ".").append(numbers[i]);
        return sb.toString();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + toStr();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // getClass instead of instanceof keeps equals symmetric between a class and its subclass.
        if (obj == null || obj.getClass() != getClass())
            return false;
        NkSystem o = (NkSystem) obj;
        // String.valueOf lets a null domain be compared and hashed without a NullPointerException.
        return String.valueOf(domainShortName).equals(String.valueOf(o.domainShortName)) && Arrays.equals(numbers, o.numbers);
    }

    @Override
    public int hashCode() {
        return String.valueOf(domainShortName).hashCode() * 31 + Arrays.hashCode(numbers);
    }
}
