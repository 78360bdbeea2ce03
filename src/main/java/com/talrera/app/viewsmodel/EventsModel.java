/*
 * Mirrors the get_events answer: Gson fills the fields by their own names, so each field name must
 * equal its JSON key, while the camelCase getter names play no part. Lists are returned as held,
 * so callers share the same list object.
 */
package com.talrera.app.viewsmodel;

import java.util.List;

/**
 * The whole get_events answer, read by Gson: its status and the events, each with its media
 * files. Fields stay null when their keys are absent.
 */
public class EventsModel {

    private String status;
    private List<EventsModelData> data;

    public String getStatus() {
        return status;
    }

    public List<EventsModelData> getData() {
        return data;
    }

    /** One event. start_date is "MM-dd-yyyy". */
    public static class EventsModelData {

        private String event_name;
        private String venue;
        private String description;
        private String start_date;
        /**
         * The nested File type below is meant here, not java.io.File, which it hides inside this
         * file.
         */
        private List<File> files;

        public String getEventName() {
            return event_name;
        }

        public String getVenue() {
            return venue;
        }

        public String getDescription() {
            return description;
        }

        public String getStartDate() {
            return start_date;
        }

        /**
         * Null when an event's answer has no files key; callers check before iterating.
         */
        public List<File> getFiles() {
            return files;
        }
    }

    /** One media file of an event: its type ("image" or another, shown as video) and file name. */
    public static class File {

        private String type;
        private String file;

        public String getType() {
            return type;
        }

        public String getFile() {
            return file;
        }
    }
}
