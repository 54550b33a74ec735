package unnamed;

public final class SuspendingContinuation extends ContinuationBase {
	public int label;
	public Object result;
	public SuspendOwner owner;
	public v94 resultState;

	public final SuspendMachine machine;

	public SuspendingContinuation(SuspendMachine machine, k51 synchronousResume)  {
		super(synchronousResume);
		this.machine = machine;
	}

	@Override
	public final Object q(Object result) {
		// Store the result and set the high bit of label before re-entering the machine
		this.result = result;
		// The OR keeps the lower 31 bits of label, so a label of 3 becomes 0x80000003.
		this.label |= 0x80000000;
		return machine.run(null, this);
	}

}
