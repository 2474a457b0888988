/*
 * Pairs an institute name with its id, each a string set and read through plain accessors with no
 * checks, so either stays null until set.
 */
package com.mivelor.skillinvillage;

public class Class_Scheduler_Institute {
    String scheduler_inst_name;
    String scheduler_inst_id;

    public String getScheduler_inst_id() {
        return scheduler_inst_id;
    }

    public void setScheduler_inst_id(String mScheduler_inst_id) {
        this.scheduler_inst_id = mScheduler_inst_id;
    }

    public String getScheduler_inst_name() {
        return scheduler_inst_name;
    }

    public void setScheduler_inst_name(String mScheduler_inst_name) {
        this.scheduler_inst_name = mScheduler_inst_name;
    }
}
