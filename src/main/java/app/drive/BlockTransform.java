package app.drive;

/** One step over a block, implemented by BitsliceTransform, BitslicedTransform and StateMixer. */
interface BlockTransform {
    void transform(byte[] input, byte[] output);
}
