/*
 * Wraps one untyped holder object whose meaning is fixed by an integer mode, letting one class act
 * as overlay host, layout binding, text crypto and servlet request. Each constructor sets the mode
 * and builds or receives the holder. Later methods cast the holder to the type their role needs,
 * so calling a method that does not match the mode fails with ClassCastException. The crypto role
 * turns strings into Base64 text laid out as a version byte, a cipher id byte, the IV, then the
 * GCM output, with the first argument's bytes bound as additional authenticated data.
 */
package app.dispatch;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroupOverlay;
import android.view.ViewOverlay;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.facebook.crypto.cipher.NativeGCMCipher;
import com.ytmh.phone.tv.R;

import core.LayoutBinding;
import cipherstream.FixedSizeByteArrayOutputStream;
import cipherstream.GcmCipherInputStream;
import cipherstream.GcmCipherOutputStream;
import conceal.Crypto;
import conceal.CryptoConfig;
import conceal.Entity;
import concealandroid.ConcealProvider;
import concealandroid.SharedPrefsKeyChain;
import cryptoalgo.CryptoAlgoGcm;
import cryptoerror.CryptoException;
import http.HttpIOException;
import httpio.RequestInputStream;
import nativelib.SystemNativeCryptoLibrary;
import overlay.OverlayHost;
import prefs.TextCrypto;
import servlet.AsyncContext;
import servlet.RequestDispatcher;
import servlet.ServletContext;
import servlet.ServletRequest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Mode values used here: 1 sparse array, 3 array list, 10 byte stream, 9 no holder, 2 or 4 view
 * overlay, 5 progress bar root, 6 crypto, 7 servlet request.
 */
public class TextCipher implements OverlayHost, LayoutBinding, TextCrypto, ServletRequest {
    public final int mode;

    /**
     * Mutable and untyped; its runtime type must match mode, since every method casts it without
     * checking.
     */
    public Object holder;

    /**
     * Stores any holder unchecked; this is the only constructor that can set mode 2, for which the
     * overlay methods need a ViewGroupOverlay holder.
     */
    public TextCipher(Object holder,int holder_type){
        mode=holder_type;
        this.holder=holder;
    }


    /**
     * Creates an empty container for modes 1, 3 and 10, and mode 9 leaves holder null; every other
     * value, including the crypto and overlay modes, gets an ArrayDeque.
     */
    public TextCipher(int holder_type){
        mode=holder_type;
        switch (holder_type){
            case 1:
                holder = new SparseArray<>();
                break;
            case 9:
                break;
            case 10:
                holder = new ByteArrayOutputStream();
                break;
            case 3:
                holder = new ArrayList<>();
                break;
            default:
                holder = new ArrayDeque<>();
        }

    }
    /**
     * Mode 7 delegates to the given request; null is rejected here so that the forwarded calls
     * below cannot hit a null holder.
     */
    public TextCipher(ServletRequest request){
        mode=7;
        if (request==null){
            throw new IllegalArgumentException("Request cannot be null");
        }
        this.holder=request;
    }


    /**
     * Reverses encrypt: name holds the Base64 text, and s must be the same string passed to
     * encrypt, since its bytes enter the GCM authentication.
     */
    @Override
    public final String decrypt(String s, String name) throws IOException, CryptoException {
    	byte[] aad = new Entity(s.getBytes(Entity.CHARSET)).bytes;
        byte[] buffer = Base64.decode(name, Base64.NO_WRAP);
        InputStream buffInputStream = new ByteArrayInputStream(buffer);
        CryptoAlgoGcm mKeys = ((Crypto)holder).cryptoAlgo;
        CryptoConfig cipherConfig = mKeys.config;
        // Empty input makes read() return -1, which as a byte is -1 and is rejected as an
        // unexpected version.
        byte version = (byte) buffInputStream.read();
        byte cId = (byte) buffInputStream.read();
        if (!(version == 1)){
            throw new IOException("Unexpected crypto version " + version);
        }
        if (!(cId == cipherConfig.cipherId)){
            throw new IOException("Unexpected cipher ID " + cId);
        }
        byte[] nonce = new byte[cipherConfig.ivLength];
        // readFully throws EOFException when fewer bytes remain than the configured IV length.
        new DataInputStream(buffInputStream).readFully(nonce, 0, nonce.length);
        NativeGCMCipher mGcmCipher = new NativeGCMCipher(mKeys.nativeLibrary);
        mGcmCipher.decryptInit(mKeys.keyChain.getCipherKey(), nonce);
        // The AAD over version, cipher id and entity is supplied after init and before any
        // ciphertext is read, in the same order encrypt used.
        mKeys.computeCipherAad(mGcmCipher, version, cId, aad);
        GcmCipherInputStream mGcmDecryptingInputStream = new GcmCipherInputStream(buffInputStream, mGcmCipher, cipherConfig.tagLength);
        // header: version byte, cipher id byte, IV, plus trailing GCM tag
        int cipherTextLength = buffer.length - (2 + cipherConfig.ivLength + cipherConfig.tagLength);
        byte[] buffer2 = new byte[1024];
        // The output is sized to the plaintext alone: with a 12-byte IV and a 16-byte tag, a
        // 40-byte decoded buffer leaves 40 - 30 = 10 bytes.
        FixedSizeByteArrayOutputStream output = new FixedSizeByteArrayOutputStream(cipherTextLength);
        int read;
        // Copies in 1024-byte chunks until the stream reports end of input.
        while ((read = mGcmDecryptingInputStream.read(buffer2, 0, buffer2.length)) != -1) {
            output.write(buffer2, 0, read);
        }

        mGcmDecryptingInputStream.close();

        byte[] outbyte = output.getBytes();
        // Bytes become a String in the platform default charset, the same charset encrypt uses in
        // getBytes().
        return new String(outbyte);

    }

    /**
     * Output length is fixed up front at 2 + IV + tag + message bytes: a 5-byte message with a
     * 12-byte IV and a 16-byte tag makes 35 bytes, which Base64 without line wraps turns into 48
     * characters.
     */
    @Override
    public final String encrypt( String s, String encryString) throws IOException, CryptoException {
        byte[] aad = new Entity(s.getBytes(Entity.CHARSET)).bytes;
        byte[] message = encryString.getBytes();
        int messageLength = message.length;
        CryptoAlgoGcm mKeys =((Crypto)holder).cryptoAlgo;
        CryptoConfig cipherConfig = mKeys.config;
        int fileLength = 2 + cipherConfig.ivLength + cipherConfig.tagLength + messageLength;
        FixedSizeByteArrayOutputStream baos = new FixedSizeByteArrayOutputStream(fileLength);
        byte mV = (byte) 1;
        baos.write(mV);
        byte mCId = cipherConfig.cipherId;
        baos.write(mCId);
        byte[] nonce = mKeys.keyChain.getNewIV();
        NativeGCMCipher mGcmCipher = new NativeGCMCipher(mKeys.nativeLibrary);
        mGcmCipher.encryptInit(mKeys.keyChain.getCipherKey(), nonce);
        // The IV is written right after the two header bytes so decrypt can read it back before
        // the ciphertext.
        baos.write(nonce);
        // The AAD has to be supplied before any message bytes are written, because GCM
        // authenticates it ahead of the data.
        mKeys.computeCipherAad(mGcmCipher, mV, mCId, aad);
        GcmCipherOutputStream mGcmEncryptingOutputStream = new GcmCipherOutputStream(baos, mGcmCipher, cipherConfig.tagLength);
        mGcmEncryptingOutputStream.write(message, 0, messageLength);
        mGcmEncryptingOutputStream.close();
        byte[] mFileBytes = baos.getBytes();
        return Base64.encodeToString(mFileBytes,Base64.NO_WRAP);
    }


    @NonNull
    public static TextCipher inflate(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.view_progress, null, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new TextCipher((ProgressBar) view,5);
    }

    /**
     * Mode 4 keeps the view's overlay, so the add and remove methods take their ViewOverlay
     * branch.
     */
    public TextCipher(@NonNull View view) {
        mode=4;
        holder = view.getOverlay();
    }

    /**
     * Only mode 2 casts to ViewGroupOverlay; any other mode expects a ViewOverlay holder.
     */
    public final void addOverlayDrawable(Drawable drawable) {
        switch (mode) {
            case 2 :
                (((ViewGroupOverlay)holder)).add(drawable);
                break;
            default:
                (((ViewOverlay)holder)).add(drawable);
                break;
        }
    }

    public final void removeOverlayDrawable(Drawable drawable) {
        switch (mode) {
            case 2 :
                (((ViewGroupOverlay)holder)).remove(drawable);
                break;
            default:
                (((ViewOverlay)holder)).remove(drawable);
                break;
        }
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Valid only in mode 5, where holder is the inflated ProgressBar.
        return (ProgressBar)holder;
    }

    /**
     * Mode 6 builds a Crypto from a key chain backed by shared preferences and the native library
     * of the process-wide provider.
     */
    public TextCipher(@NonNull Context context) {
        mode=6;
        SharedPrefsKeyChain mLimiter = new SharedPrefsKeyChain(context);
        ConcealProvider mAmazonCodec;
        // The provider is created lazily under the class lock, so concurrent first callers share
        // one instance.
        synchronized (ConcealProvider.class) {
            if (ConcealProvider.instance == null) {
                ConcealProvider.instance = new ConcealProvider();
            }
            mAmazonCodec = ConcealProvider.instance;
        }
        holder= new Crypto(mLimiter, mAmazonCodec.nativeLibrary);
    }

    /**
     * Reports whether native crypto could be loaded: any Throwable, including a cast error when
     * the native library is not a SystemNativeCryptoLibrary, yields false instead of propagating,
     * while a null holder still throws before the try.
     */
    public final boolean tryInitNative() {
        Crypto mCryptoConfig = ((Crypto)holder);
        Objects.requireNonNull(mCryptoConfig);
        try{
            SystemNativeCryptoLibrary mNativeCrypto = (SystemNativeCryptoLibrary) mCryptoConfig.nativeLibrary;
            mNativeCrypto.ensureCryptoLoaded();
            return true;
        }catch (Throwable e){
            return false;
        }
    }

    /**
     * This and the remaining overrides pass each call unchanged to the wrapped request and are
     * valid only in mode 7.
     */
    @Override
    public final String c() {
        return ((ServletRequest)holder).c();
    }

    @Override
    public final RequestDispatcher getRequestDispatcher(String name) {
        return ((ServletRequest)holder).getRequestDispatcher(name);
    }

    @Override
    public final String n() {
        return ((ServletRequest)holder).n();
    }

    @Override
    public final boolean g() {
        return ((ServletRequest)holder).g();
    }

    @Override
    public final String r() {
        return ((ServletRequest)holder).r();
    }

    @Override
    public final boolean h() {
        return ((ServletRequest)holder).h();
    }

    @Override
    public final AsyncContext w() {
        return ((ServletRequest)holder).w();
    }

    @Override
    public final String f() {
        return ((ServletRequest)holder).f();
    }

    @Override
    public final String d() {
        return ((ServletRequest)holder).d();
    }

    @Override
    public final Object getAttribute(String name) {
        return ((ServletRequest)holder).getAttribute(name);
    }

    @Override
    public final String getParameter(String s) {
        return ((ServletRequest)holder).getParameter(s);
    }

    @Override
    public final AsyncContext j() {
        return ((ServletRequest)holder).j();
    }

    @Override
    public final RequestInputStream getInputStream() throws HttpIOException, InterruptedIOException {
        return ((ServletRequest)holder).getInputStream();
    }

    @Override
    public final ServletContext getServletContext() {
        return ((ServletRequest)holder).getServletContext();
    }

    @Override
    public final void setAttribute(String name, Object selAttribute) {
        ((ServletRequest)holder).setAttribute(name, selAttribute);
    }


}
