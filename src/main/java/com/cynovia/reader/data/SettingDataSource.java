package com.cynovia.reader.data;

/**
 * No URI of ReaderUriMatcher maps to this source's codes, so it serves them as a no-op.
 */
class SettingDataSource extends EmptyDataSource {
}
