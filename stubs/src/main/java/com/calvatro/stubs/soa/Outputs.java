// Stand-in helper: the answers of the stand-in SOA servers.
package com.calvatro.stubs.soa;

import com.calvatro.soa.OutputDTO;

final class Outputs {

    private Outputs() {
    }

    static <T> OutputDTO<T> ok(T data) {
        OutputDTO<T> out = new OutputDTO<>();
        out.setCode("0");
        out.setData(data);
        return out;
    }

    static <T> OutputDTO<T> fail(String message) {
        OutputDTO<T> out = new OutputDTO<>();
        out.setCode("1");
        out.setErrorMessage(message);
        return out;
    }
}
