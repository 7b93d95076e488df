// Stand-in for OkGo's Progress (com.lzy.okgo.model.Progress); the library is not served here.
// The app only names it in its callback; this stand-in never reports upload or download progress.
package com.lzy.okgo.model;

public class Progress {
}
