package com.belrefen.messagebar;

public final class R {

    private R() {
    }

}
