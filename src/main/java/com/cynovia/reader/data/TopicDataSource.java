package com.cynovia.reader.data;

/**
 * Serves the topics, by id.
 */
class TopicDataSource extends TableDataSource {
    TopicDataSource() {
        super("topics", "id");
    }
}
