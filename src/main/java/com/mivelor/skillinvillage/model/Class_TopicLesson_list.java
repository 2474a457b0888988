/*
 * Holds two lists from one JSON response: the Topic array as GetSchedule_Topic_ResponseList items
 * and the Lesson array as Class_Schedule_LessonName items.
 */
package com.mivelor.skillinvillage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("ALL")
public class Class_TopicLesson_list {

    /**
     * Both lists start as null, so a response missing either key leaves that getter returning
     * null, not an empty list.
     */
    @SerializedName("Topic")
    @Expose
    private List<GetSchedule_Topic_ResponseList> topic_response_lists = null;


    @SerializedName("Lesson")
    @Expose
    private List<Class_Schedule_LessonName> lessonQuestion_list = null;


    public List<GetSchedule_Topic_ResponseList> getTopic_response_lists() {
        return topic_response_lists;
    }

    public void setTopic_response_lists(List<GetSchedule_Topic_ResponseList> topic_response_lists) {
        this.topic_response_lists = topic_response_lists;
    }

    public List<Class_Schedule_LessonName> getLessonQuestion_list() {
        return lessonQuestion_list;
    }

    public void setLessonQuestion_list(List<Class_Schedule_LessonName> lessonQuestion_list) {
        this.lessonQuestion_list = lessonQuestion_list;
    }
}
