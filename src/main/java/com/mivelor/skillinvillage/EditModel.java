/*
 * A plain holder whose fields are all Strings, so marks, maxima and the total stay as text and any
 * arithmetic must parse them first. Only the total and the five part marks have setters. The name,
 * attendance mark, flag and maxima are set by writing the public fields.
 */
package com.mivelor.skillinvillage;

/**
 * One student's row of assessment marks for CustomeAdapter: five part marks with their maxima, the
 * total, the stored attendance mark ("A" for absent) and the assessment's flag ("Completed" locks
 * the row). Fields are public because the marks dialog reads and writes them directly.
 */
public class EditModel {

    /**
     * Name, stored attendance mark, completion flag and the total of the parts. Totalmarks is not
     * recomputed here when a part mark changes, so whoever edits a part must also set the total.
     */
    public String studentname, AssementMarks, Flag, Totalmarks;
    /**
     * Marks awarded for parts A to E, each paired by letter with the MaxMarks field of the same
     * letter.
     */
    public String Assessment_MarksA, Assessment_MarksB, Assessment_MarksC, Assessment_MarksD, Assessment_MarksE;
    /**
     * Upper limits for each part. The getters expose them read-only, although the fields
     * themselves remain writable.
     */
    public String MaxMarks_partA, MaxMarks_partB, MaxMarks_partC, MaxMarks_partD, MaxMarks_partE;

    public String getStudentname() {
        return studentname;
    }

    public String getAssementMarks() {
        return AssementMarks;
    }

    public String getFlag() {
        return Flag;
    }

    public String getTotalmarks() {
        return Totalmarks;
    }

    public void setTotalmarks(String totalmarks) {
        Totalmarks = totalmarks;
    }

    public String getAssessment_MarksA() {
        return Assessment_MarksA;
    }

    public void setAssessment_MarksA(String assessment_MarksA) {
        Assessment_MarksA = assessment_MarksA;
    }

    public String getAssessment_MarksB() {
        return Assessment_MarksB;
    }

    public void setAssessment_MarksB(String assessment_MarksB) {
        Assessment_MarksB = assessment_MarksB;
    }

    public String getAssessment_MarksC() {
        return Assessment_MarksC;
    }

    public void setAssessment_MarksC(String assessment_MarksC) {
        Assessment_MarksC = assessment_MarksC;
    }

    public String getAssessment_MarksD() {
        return Assessment_MarksD;
    }

    public void setAssessment_MarksD(String assessment_MarksD) {
        Assessment_MarksD = assessment_MarksD;
    }

    public String getAssessment_MarksE() {
        return Assessment_MarksE;
    }

    public void setAssessment_MarksE(String assessment_MarksE) {
        Assessment_MarksE = assessment_MarksE;
    }

    public String getMaxMarks_partA() {
        return MaxMarks_partA;
    }

    public String getMaxMarks_partB() {
        return MaxMarks_partB;
    }

    public String getMaxMarks_partC() {
        return MaxMarks_partC;
    }

    public String getMaxMarks_partD() {
        return MaxMarks_partD;
    }

    public String getMaxMarks_partE() {
        return MaxMarks_partE;
    }
}
