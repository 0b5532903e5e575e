package com.cynovia.reader.network;

/**
 * How RequestClient reaches the server; the address is the only setting so far, and it lives in
 * AppSettings.
 */
public class RequestPolicy {
}
