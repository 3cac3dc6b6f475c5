package com.br.ellenia;

import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.os.Looper;

import com.br.ellenia.Services.ManifestoService;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowJobScheduler;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Host part: Robolectric's JobScheduler keeps the jobs but drops the work of JobIntentService
 * (ManifestoService.enqueueWork). This one also keeps each work intent, and runs them in the real
 * ManifestoService as the system would.
 */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
public class FilaDeTrabalho extends ShadowJobScheduler.ShadowJobSchedulerImpl {

    static final List<Intent> FILA = new ArrayList<>();

    @Implementation
    @Override
    public int enqueue(JobInfo job, JobWorkItem work) {
        FILA.add(work.getIntent());
        return super.enqueue(job, work);
    }

    /** Runs the queued work, oldest first, and delivers what the service reports back. */
    static void executar() throws Exception {
        ManifestoService servico = Robolectric.buildService(ManifestoService.class).create().get();
        Method onHandleWork = ManifestoService.class.getDeclaredMethod("onHandleWork", Intent.class);
        onHandleWork.setAccessible(true);
        while (!FILA.isEmpty()) {
            onHandleWork.invoke(servico, FILA.remove(0));
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
