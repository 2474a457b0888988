/*
 * Holds a name and two marks, both starting at zero; getTotal returns their sum.
 */
package com.mivelor.skillinvillage;

public class StudentListTest {
    String name;
    int marksA, marksB;

    public StudentListTest(String _name) {
        name = _name;
        marksA = 0;
        marksB = 0;

    }

    public int getTotal() {
        return marksA + marksB;
    }
}
