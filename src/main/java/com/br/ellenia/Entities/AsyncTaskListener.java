package com.br.ellenia.Entities;

/**
 * Interface Listener
 * para ser usada com a classe AsynTask
 */
public interface AsyncTaskListener {
    /**
     * Every method declares its own type parameter, so each call site picks T independently and no
     * type ties the payloads of different callbacks together.
     */
    public <T> void onTaskComplete(T object);
    public <T> void onPreExecute();
    public <T> void onProgressUpdate(T object);
    public <T> void onPostExecute(T object);
    public <T> void onEventCallback(int evento, T object);
}
