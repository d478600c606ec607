package com.jalriza.imageViewer;

public final class R {

    private R() {
    }

}
