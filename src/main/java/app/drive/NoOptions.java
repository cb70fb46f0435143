package app.drive;

/**
 * Cannot be instantiated outside this class. addApi stores null as the options.
 */
public final class NoOptions implements ApiOptionsOptional{

    private NoOptions(){
    }
}
