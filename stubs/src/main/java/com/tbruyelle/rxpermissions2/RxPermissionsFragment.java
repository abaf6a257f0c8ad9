// Stand-in for RxPermissions 0.10.x (com.tbruyelle.rxpermissions2), which no served registry holds:
// the headless fragment that asks for the permissions and hands the answer to the Observable.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissionsFragment extends Fragment {

    private static final int REQUEST_CODE = 42;

    private PublishSubject<Boolean> mSubject;

    Observable<Boolean> request(final String[] permissions) {
        final PublishSubject<Boolean> subject = PublishSubject.create();
        return subject.doOnSubscribe(disposable -> {
            // One pending subject only: a later subscription before the answer replaces it and the
            // earlier one never emits; the library keeps a subject per permission.
            mSubject = subject;
            requestPermissions(permissions, REQUEST_CODE);
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE || mSubject == null) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        PublishSubject<Boolean> subject = mSubject;
        mSubject = null;
        subject.onNext(granted);
        subject.onComplete();
    }
}
