// Stand-in for the MQ client's message protocol.
package com.calvatro.mq.common;

public enum ProtocolType {
    JSON
}
