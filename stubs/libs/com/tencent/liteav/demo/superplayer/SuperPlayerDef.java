// Stand-in for Tencent SuperPlayer (com.tencent.liteav.demo.superplayer), a video renderer that is not served: a plain stand-in playing the model's url in a VideoView.
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerDef {
    public enum PlayerMode {
        WINDOW,
        FULLSCREEN,
        FLOAT
    }
}
