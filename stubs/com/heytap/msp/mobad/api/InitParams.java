/*
 * Stand-in for OPPO's HeyTap ad SDK, which no registry serves: only the members this project calls,
 * with plain behaviour computed from the input. It fetches and shows no real ad.
 */
package com.heytap.msp.mobad.api;

public class InitParams {
    final boolean debug;

    private InitParams(boolean debug) {
        this.debug = debug;
    }

    public static class Builder {
        private boolean debug;

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public InitParams build() {
            return new InitParams(debug);
        }
    }
}
