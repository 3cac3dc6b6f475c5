package com.br.ellenia.Helpers.Logging;

import android.content.Context;

import com.br.ellenia.Helpers.DeliveryPreferences;

import java.io.File;
import java.io.IOException;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

/**
 * Sends the app's java.util.logging output (every logger under com.br.ellenia) to rotating files
 * in DeliveryPreferences.getLogFolder.
 */
public class LoggingHelper {

    private static final Logger LOGGER = Logger.getLogger("com.br.ellenia");
    private static FileHandler fileHandler;
    private static boolean handlerInstalado = false;

    /**
     * Creates the log folder and writes NAME0.log (up to 3 files of 1 MB); a second call replaces
     * the handler of the first. append keeps what earlier runs wrote.
     */
    public static synchronized void configure(Context context, String nome, boolean append, Level level) {
        try {
            File pasta = new File(DeliveryPreferences.getLogFolder(context));
            pasta.mkdirs();

            if (fileHandler != null) {
                LOGGER.removeHandler(fileHandler);
                fileHandler.close();
            }
            fileHandler = new FileHandler(new File(pasta, nome + "%g.log").getPath(), 1024 * 1024, 3, append);
            fileHandler.setFormatter(new SimpleFormatter());
            fileHandler.setLevel(level);
            LOGGER.addHandler(fileHandler);
            LOGGER.setLevel(level);
        } catch (IOException ex) {
            LOGGER.log(Level.WARNING, "Não foi possível criar o arquivo de log", ex);
        }
    }

    /**
     * Logs every uncaught exception, then hands it on to the handler that was there before.
     */
    public static synchronized void setupUncaughtExceptionHandler() {
        if (handlerInstalado) {
            return;
        }
        handlerInstalado = true;
        final Thread.UncaughtExceptionHandler anterior = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                LOGGER.log(Level.SEVERE, "Exceção não tratada na thread " + thread.getName(), ex);
                if (fileHandler != null) {
                    fileHandler.flush();
                }
                if (anterior != null) {
                    anterior.uncaughtException(thread, ex);
                }
            }
        });
    }
}
